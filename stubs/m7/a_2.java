// Stand-in for Firebase Auth's id-token listener (auth.internal.IdTokenListener); Firebase is not
// served here.
package m7;

/**
 * Hears each change of the signed-in user's id token.
 */
public interface a_2 {
    void a(k7.c_2 result);
}
