/*
 * Pins down the caching, equality and printing rules of the supplier and value types in base.util.
 * Most checks count how often a delegate runs or compare toString output with exact strings.
 */
package base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.common.base.Supplier;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class SuppliersTest {

    @Test
    public void memoizingSupplierCallsItsDelegateOnceAndCachesNull() {
        AtomicInteger calls = new AtomicInteger();
        MemoizingSupplier<String> supplier = new MemoizingSupplier<>(() -> {
            // Counts the delegate's runs, so the test can show that a null result is kept and not
            // computed again.
            calls.incrementAndGet();
            return null;
        });
        assertNull(supplier.get());
        assertNull(supplier.get());
        assertEquals(1, calls.get());
        // Once a value is held, toString names it; here that value is null.
        assertEquals("Suppliers.memoize(<supplier that returned null>)", supplier.toString());
    }

    @Test
    public void memoizingSupplierRetriesAfterAThrow() {
        AtomicInteger calls = new AtomicInteger();
        MemoizingSupplier<Integer> supplier = new MemoizingSupplier<>(() -> {
            // Only the first call throws; each later call returns the running count.
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("first");
            }
            return calls.get();
        });
        try {
            supplier.get();
            fail();
        } catch (IllegalStateException expected) {
        }
        // The throw was not cached. The second call runs the delegate and gets 2, and the third
        // still gets 2, where another run of the delegate would have given 3.
        assertEquals(Integer.valueOf(2), supplier.get());
        assertEquals(Integer.valueOf(2), supplier.get());
    }

    @Test
    public void lazySupplierDropsItsDelegateOnceItHasTheValue() {
        AtomicInteger calls = new AtomicInteger();
        Supplier<String> delegate = () -> "v" + calls.incrementAndGet();
        LazyMemoizingSupplier<String> supplier = new LazyMemoizingSupplier<>(delegate);
        assertEquals("v1", supplier.get());
        assertEquals("v1", supplier.get());
        // The delegate field is cleared after the first get, so the supplier no longer holds a
        // reference to it.
        assertNull(supplier.delegate);
        assertEquals("Suppliers.memoize(<supplier that returned v1>)", supplier.toString());
    }

    @Test
    public void fixedSuppliersAreEqualByInstanceNullIncluded() {
        assertEquals(new FixedSupplier<>("a"), new FixedSupplier<>("a"));
        assertEquals(new FixedSupplier<>(null), new FixedSupplier<>(null));
        // Two suppliers of null compare equal, and a held null hashes to 31.
        assertEquals(31, new FixedSupplier<>(null).hashCode());
        assertNotEquals(new FixedSupplier<>("a"), new FixedSupplier<>("b"));
        assertNotEquals(new FixedSupplier<>(null), new FixedSupplier<>("b"));
        // get returns the held reference itself, not a copy.
        assertSame("a", new FixedSupplier<>("a").get());
    }

    @Test
    public void presentPrintsAndComparesByReference() {
        assertEquals("Optional.of(x)", new Present<>("x").toString());
        assertEquals(new Present<>("x"), new Present<>("x"));
        assertNotEquals(new Present<>("x"), new Present<>("y"));
    }

    @Test
    public void namedValueListPrintsValuesAndArraysInOrder() {
        NamedValueList list = new NamedValueList("name");
        assertEquals("name{}", list.toString());
        for (Object value : new Object[] {"a", new int[] {1, 2}, null}) {
            NamedValueList.Node node = new NamedValueList.Node();
            node.value = value;
            // Appending by hand keeps tail on the last node, so the next value links after it.
            list.tail.next = node;
            list.tail = node;
        }
        // Values print in insertion order, the int array by its elements and null as the word
        // null.
        assertEquals("name{a, [1, 2], null}", list.toString());
    }
}
