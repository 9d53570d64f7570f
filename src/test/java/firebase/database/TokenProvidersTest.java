/*
 * Tests MessagingTokenProvider and SecondaryTokenProvider against two hand-written providers, auth
 * and appCheck, that are supplied later through t_2 deferred holders; DatabaseConfig and
 * BackgroundStateListener are checked too. Token requests go through request(): its listener
 * appends "token:" or "error:" lines to answers, and its executor only collects runnables in
 * posted. runPosted() then shows that the listener heard nothing until those runnables ran. The
 * fields next, authListeners and checkListeners are shared with the anonymous providers: next is
 * the task either provider returns, and each list records the listeners that provider is given.
 */
package firebase.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.auth.credential.q;
import b7.f_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import l8.e;
import l8.n0_2;
import o8.b_2$a;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import r7.t_2;

@RunWith(RobolectricTestRunner.class)
public class TokenProvidersTest {
    /**
     * Captured at construction, on the test thread, so a listener can tell whether it runs on
     * another thread.
     */
    private final Thread testThread = Thread.currentThread();
    private final List<Runnable> posted = new ArrayList<>();
    private final List<String> answers = new ArrayList<>();
    private final List<m7.a_2> authListeners = new ArrayList<>();
    private final List<q7.a_2> checkListeners = new ArrayList<>();
    /**
     * The task both providers hand back on the next token request; each test sets it before the
     * request.
     */
    private Task<q> next;

    private final m7.b_2 auth = new m7.b_2() {
        public Task<q> a(boolean forceRefresh) { return next; }
        public void b(m7.a_2 listener) { authListeners.add(listener); }
    };
    private final q7.b_2 appCheck = new q7.b_2() {
        public void a(q7.a_2 listener) { checkListeners.add(listener); }
        public Task<q> b(boolean forceRefresh) { return next; }
    };

    /**
     * The first argument is the executor; posted::add keeps each runnable from running until
     * runPosted.
     */
    private e request() {
        return new e(posted::add, new n0_2.a_2() {
            public void a(String token) { answers.add("token:" + token); }
            public void b(String error) { answers.add("error:" + error); }
        });
    }

    /** Runs what reached the listener's executor; the listener hears nothing before. */
    private void runPosted() {
        int before = answers.size();
        // Idling the main looper first proves no answer was delivered there; only running the
        // posted runnables delivers it.
        ShadowLooper.idleMainLooper();
        assertEquals(before, answers.size());
        for (Runnable r : posted) r.run();
        posted.clear();
    }

    @Test
    public void answersNullBeforeTheProviderThenItsToken() {
        t_2<m7.b_2> deferred = new t_2<>();
        MessagingTokenProvider provider = new MessagingTokenProvider(deferred);
        // The deferred holder has no provider yet, so the request answers with a null token.
        provider.b(false, request());
        runPosted();
        assertEquals("token:null", answers.remove(0));

        // Once the provider is set, the next request answers with its task's token, here t1. next
        // ignores the forceRefresh flag.
        deferred.b(() -> auth);
        next = Tasks.forResult(new q("t1"));
        provider.b(true, request());
        runPosted();
        assertEquals("token:t1", answers.remove(0));
    }

    @Test
    public void errorsAndTokensReachTheListenerForBothProviders() {
        t_2<m7.b_2> authDeferred = new t_2<>();
        authDeferred.b(() -> auth);
        // A failed task reaches the listener as "error:" plus the exception message.
        next = Tasks.forException(new Exception("expired"));
        new MessagingTokenProvider(authDeferred).b(false, request());
        runPosted();

        t_2<q7.b_2> checkDeferred = new t_2<>();
        SecondaryTokenProvider secondary = new SecondaryTokenProvider(checkDeferred);
        checkDeferred.b(() -> appCheck);
        next = Tasks.forResult(new q("c1"));
        secondary.b(false, request());
        runPosted();
        // Answers keep request order: auth's error first, then the second provider's token.
        assertEquals(List.of("error:expired", "token:c1"), answers);
    }

    @Test
    public void dispatcherPicksTheProviderByTypeAndPostsChangesOnTheScheduler() throws Exception {
        b_2$a scheduler = new b_2$a();
        List<String> changes = new ArrayList<>();
        // Each change is tagged with whether it ran off the test thread; the scheduler should run
        // both, so each tag is expected to be true.
        n0_2.b_2 listener = token -> changes.add(token + "@" + (Thread.currentThread() != testThread));
        // registered before the providers exist, so each is handled once it is set
        t_2<m7.b_2> authDeferred = new t_2<>();
        new MessagingTokenProvider(authDeferred).a(scheduler, listener);
        t_2<q7.b_2> checkDeferred = new t_2<>();
        new SecondaryTokenProvider(checkDeferred).a(scheduler, listener);
        // Setting the providers after registration makes each provider receive a listener: an
        // ExecutorTaskCallback for auth and an EventDispatcher for the other.
        authDeferred.b(() -> auth);
        checkDeferred.b(() -> appCheck);
        assertTrue(authListeners.get(0) instanceof ExecutorTaskCallback);
        assertTrue(checkListeners.get(0) instanceof EventDispatcher);

        // Firing each captured listener posts a token change to the scheduler. shutdown followed
        // by awaitTermination waits for both to run before the list is read.
        authListeners.get(0).a(new k7.c_2("a1"));
        checkListeners.get(0).a(new k9.b_2("c1"));
        scheduler.shutdown();
        assertTrue(scheduler.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of("a1@true", "c1@true"), changes);
    }

    @Test
    public void configNeedsAnApp() {
        try {
            // A null app is rejected with a RuntimeException carrying exactly this message.
            new DatabaseConfig(null);
            fail();
        } catch (RuntimeException ex) {
            assertEquals("You need to call FirebaseApp.initializeApp() before using Firebase Database.",
                    ex.getMessage());
        }
        f_2 app = f_2.initializeApp(RuntimeEnvironment.getApplication());
        // With an app, the config keeps app.a as its context.
        assertSame(app.a, new DatabaseConfig(app).context);
    }

    @Test
    public void backgroundStateInterruptsAndResumesTheConnection() {
        j8.l_2 connection = new j8.l_2();
        BackgroundStateListener listener = new BackgroundStateListener(connection);
        // true adds the app_in_background interrupt reason to the connection, and false removes
        // it.
        listener.onBackgroundStateChanged(true);
        assertTrue(connection.interruptReasons.contains("app_in_background"));
        listener.onBackgroundStateChanged(false);
        assertFalse(connection.interruptReasons.contains("app_in_background"));
    }
}
