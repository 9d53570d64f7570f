/*
 * Checks that CrashlyticsHolder.getAnalytics returns the FirebaseAnalytics instance for the app
 * built by f_2.initializeApp, and the same object again on a second call.
 */
package firebase.analytics;

import static org.junit.Assert.assertSame;

import b7.f_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsHolderTest {

    @Test
    public void buildsOneAnalyticsFromTheDefaultApp() {
        f_2 app = f_2.initializeApp(RuntimeEnvironment.getApplication());
        FirebaseAnalytics analytics = CrashlyticsHolder.getAnalytics();
        assertSame(FirebaseAnalytics.getInstance(app.a), analytics);
        assertSame(analytics, CrashlyticsHolder.getAnalytics());
    }
}
