// Stand-in for the data-source producer interface of an SDK the app carried (a DataStore-style
// producer of fresh data); that library is not served here. Only the member the app implements.
package datasource;

/**
 * Produces a new value for a data source from the context it is handed.
 */
public interface DataProducer<T> {
    Object produce(ProduceContext context);
}
