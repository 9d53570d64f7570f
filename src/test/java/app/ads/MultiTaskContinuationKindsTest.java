/*
 * Tests of MultiTaskContinuation built with different owners and kind numbers: with a TokenManager
 * and kind 3 it caches, announces and schedules refresh of a new token; with a map and kind 2 it
 * groups cursor rows; with kind 0 it encodes session events, registers handlers through a proxy,
 * copies a task's outcome into a completion source, runs a store operation or returns a held
 * object.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import common.EventHandler;
import eventstore.EventStore.KeyValue;
import eventstore.StoreOperation;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import proxy.DeferredProxy;
import sessions.SessionEvent;
import sessions.SessionEventLogger;
import sessions.SessionEvents;
import time.Clock;
import tokens.ParsedToken;
import tokens.RefreshScheduler;
import tokens.TokenManager;
import tokens.TokenRefresher;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskContinuationKindsTest {

    @Test
    public void newTokenIsCachedAnnouncedAndItsRefreshScheduled() throws Exception {
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        CountDownLatch refreshed = new CountDownLatch(1);
        TokenRefresher refresher = new TokenRefresher(new RefreshScheduler(timer, refreshed::countDown), new Clock.DefaultClock(), true);
        // Runnable::run calls listeners on this thread, so told is complete when then() returns.
        TokenManager owner = new TokenManager(Runnable::run, refresher);
        List<Object> told = new ArrayList<>();
        owner.tokenListeners.add(() -> told.add(owner.cachedToken));
        owner.resultListeners.add(result -> told.add(result.token));

        ParsedToken token = new ParsedToken("t1", 3_600_000, 0);
        assertSame(token, new MultiTaskContinuation(owner, 3).then(token).getResult());
        // Half the 3,600,000 ms lifetime plus 300,000 gives 2,100,000; the same rule gives the
        // 500,000 for t2 mentioned below.
        assertEquals(2_100_000, refresher.nextRefreshTime);
        // The token listener runs first and already sees the new token cached; the result listener
        // gets its string.
        assertEquals(Arrays.asList(token, "t1"), told);
        assertSame(token, owner.storedToken);
        // Received at time 0, so the refresh is long due and runs at once.
        assertTrue(refreshed.await(5, TimeUnit.SECONDS));
        timer.shutdownNow();

        // A short lifetime: 500,000 would pass expiry, so one minute before it.
        refresher.setRefreshEnabled(false);
        new MultiTaskContinuation(owner, 3).then(new ParsedToken("t2", 400_000, 0));
        // 400,000 less 60,000.
        assertEquals(340_000, refresher.nextRefreshTime);
    }

    @Test
    public void groupsRowsByIdAndEncodesSessionEvents() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"id", "key", "value"});
        // Row (1, a, x) appears twice; the set for id 1 keeps it once.
        cursor.addRow(new Object[] {1L, "a", "x"});
        cursor.addRow(new Object[] {1L, "a", "x"});
        cursor.addRow(new Object[] {1L, "b", "y"});
        cursor.addRow(new Object[] {2L, "a", "x"});
        Map<Long, Set<KeyValue>> byId = new HashMap<>();
        // Returns null and fills the map as its result.
        assertNull(new MultiTaskContinuation(byId, 2).apply(cursor));
        assertEquals(new HashSet<>(Arrays.asList(new KeyValue("a", "x"), new KeyValue("b", "y"))), byId.get(1L));
        assertEquals(new HashSet<>(Arrays.asList(new KeyValue("a", "x"))), byId.get(2L));
        assertEquals(2, byId.size());

        // Non-ASCII text checks that the bytes are the encoder's string in UTF-8.
        SessionEvent event = new SessionEvent("SESSION_START", "sé", "sé", 0, 5L);
        byte[] bytes = (byte[]) new MultiTaskContinuation(new SessionEventLogger(), 0).apply(event);
        assertArrayEquals(SessionEvents.SESSION_EVENT_ENCODER.encode(event).getBytes(StandardCharsets.UTF_8), bytes);
    }

    @Test
    public void registersMirrorsRunsAndCreates() {
        DeferredProxy proxy = new DeferredProxy();
        List<EventHandler> registered = new ArrayList<>();
        EventHandler early = event -> { };
        // Before a source is set, handlers wait in pendingHandlers.
        new MultiTaskContinuation(proxy, 0).register(early);
        assertEquals(Arrays.asList(early), proxy.pendingHandlers);
        // Setting the source passes the waiting handlers on, and later registrations go straight
        // to it.
        proxy.setSource(registered::add);
        EventHandler late = event -> { };
        new MultiTaskContinuation(proxy, 0).register(late);
        assertEquals(Arrays.asList(early, late), registered);
        assertTrue(proxy.pendingHandlers.isEmpty());

        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        // Kind 0 copies a finished task's result, or its same exception object, into the
        // completion source.
        new MultiTaskContinuation(done, 0).then(Tasks.forResult("ok"));
        assertEquals("ok", done.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        IOException error = new IOException("no network");
        new MultiTaskContinuation(failed, 0).then(Tasks.forException(error));
        assertSame(error, failed.getTask().getException());

        assertEquals("rows", new MultiTaskContinuation((StoreOperation<String>) () -> "rows", 0).execute());
        Object instance = new Object();
        // create returns the held instance whatever its argument.
        assertSame(instance, new MultiTaskContinuation(instance, 0).create(null));
    }
}
