package app.producer;

import datasource.DataProducer;
import datasource.ProduceContext;

import functions.UnaryFunction;

import runtime.Checks;

/**
 * Adapts a plain function to DataProducer; produce simply hands the context to it and returns
 * whatever it yields.
 */
public final class LambdaProducer<T> implements DataProducer<T> {

    public final UnaryFunction<ProduceContext, T> producer;

    public LambdaProducer(UnaryFunction<? super ProduceContext, ? extends T> produceNewData) {
        Checks.checkParameterNotNull(produceNewData, "produceNewData");
        // Unchecked cast is sound because the function only consumes a ProduceContext and only
        // yields values assignable to T.
        this.producer = (UnaryFunction<ProduceContext, T>) produceNewData;
    }

    @Override
    public final Object produce(ProduceContext context) {
        return this.producer.invoke(context);
    }
}
