// Stand-in for the crash reporter's entry point (FirebaseCrashlytics, with its core and
// controller); the SDK is not served here. It records what it is given in memory.
package crashlytics;

import crashreport.CrashlyticsUserState;

public final class CrashlyticsComponent {
    public final Core core = new Core();

    public static final class Core {
        public final Controller controller = new Controller();
    }

    public static final class Controller {
        /**
         * The user the next crash reports are filed under.
         */
        public final CrashlyticsUserState userState = new CrashlyticsUserState();
    }
}
