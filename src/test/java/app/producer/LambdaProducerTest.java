/*
 * Checks that LambdaProducer passes the exact ProduceContext it is given, here one wrapping an
 * exception, to its function and returns that function's result unchanged.
 */
package app.producer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import datasource.ProduceContext;

import org.junit.Test;

public class LambdaProducerTest {

    @Test
    public void produceHandsTheContextToTheFunction() {
        ProduceContext context = new ProduceContext(new IllegalStateException("corrupt"));
        LambdaProducer<String> producer = new LambdaProducer<>(c -> {
            assertSame(context, c);
            return "fresh";
        });
        assertEquals("fresh", producer.produce(context));
    }
}
