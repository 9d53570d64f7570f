/*
 * Checks that SingletonHolder builds its instance once, from the first argument only, and then
 * drops its initializer.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class SingletonHolderTest {

    @Test
    public void buildsOneInstanceFromTheFirstArgumentOnly() {
        AtomicInteger builds = new AtomicInteger();
        SingletonHolder<StringBuilder, String> holder = new SingletonHolder<>(arg -> {
            builds.incrementAndGet();
            return new StringBuilder(arg);
        });
        StringBuilder first = holder.getInstance("first");
        assertSame(first, holder.getInstance("second"));
        assertEquals("first", first.toString());
        assertEquals(1, builds.get());
        // Clearing the initializer after the first build releases the lambda and whatever it
        // holds.
        assertNull(holder.initializer);
    }
}
