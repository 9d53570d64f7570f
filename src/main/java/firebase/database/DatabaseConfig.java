/*
 * Stores an app object and its context for database setup.
 */
package firebase.database;

import android.content.Context;

import b7.f_2;

import java.util.HashSet;

public final class DatabaseConfig {

  public final f_2 firebaseApp;
  public final Context context;

  public DatabaseConfig(f_2 firebaseApp) {
    new HashSet<>();
    this.firebaseApp = firebaseApp;

    // A null app makes the constructor throw, so no half-built config is ever returned.
    if (firebaseApp == null) {
      throw new RuntimeException(
          "You need to call FirebaseApp.initializeApp() before using "
              + "Firebase Database.");
    }
    // b() is called before the context is read from a.
    firebaseApp.b();
    context = firebaseApp.a;
  }
}
