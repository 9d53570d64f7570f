/*
 * Adapts a Kotlin function to DataProducer: each produce call invokes the stored function with the
 * given context and returns its result, with nothing cached between calls.
 */
package app.producer;

import datasource.DataProducer;
import datasource.ProduceContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LambdaProducer<T> implements DataProducer<T> {

    public final Function1<ProduceContext, T> producer;

    public LambdaProducer(Function1<? super ProduceContext, ? extends T> produceNewData) {
        // A null function is rejected at construction rather than at the first produce call.
        Intrinsics.checkNotNullParameter(produceNewData, "produceNewData");
        this.producer = (Function1<ProduceContext, T>) produceNewData;
    }

    @Override
    public final Object produce(ProduceContext context) {
        return this.producer.invoke(context);
    }
}
