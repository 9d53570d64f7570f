// Stand-in for the context that the unserved data-source SDK hands to a DataProducer; it is not
// served here. The app only passes it on, so it carries just the cause of the request.
package datasource;

/**
 * Why a producer is asked for new data.
 */
public class ProduceContext {
    public final Exception cause;

    public ProduceContext(Exception cause) {
        this.cause = cause;
    }
}
