/*
 * Holds a Handler bound to the main looper, for posting work to the main thread.
 */
package firebase.database;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {

  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  @SuppressLint("ThreadPoolCreation")
  public MainThreadHandler() {
  }
}
