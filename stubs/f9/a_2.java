// Stand-in for Firebase's deferred dependency (com.google.firebase.inject.Deferred); Firebase is
// not served here. Its handler type is what the token providers register.
package f9;

/**
 * A dependency that may become available later.
 */
public interface a_2<T> {

    /** Called with the provider once the dependency is available. */
    interface a_3<T> {
        void d(b_2<T> provider);
    }
}
