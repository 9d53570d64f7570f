// Stand-in for Firebase's dependency provider (com.google.firebase.inject.Provider); Firebase is
// not served here.
package f9;

/**
 * Hands out an instance of a dependency.
 */
public interface b_2<T> {
    T get();
}
