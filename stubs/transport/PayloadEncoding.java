// Stand-in for the data transport's payload encoding name (Encoding); the SDK is not served here.
package transport;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
