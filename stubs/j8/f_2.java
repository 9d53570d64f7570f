// Stand-in for the Firebase Realtime Database connection type (PersistentConnection); Firebase is
// not served here. The background listener only stores it and casts it back to j8.l_2.
package j8;

/**
 * A connection to the database server.
 */
public interface f_2 {
}
