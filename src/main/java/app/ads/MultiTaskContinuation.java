/*
 * Packs many unrelated callbacks into one class: each interface method casts the shared target to
 * the type it needs, and the int kind picks the branch where one method serves several uses.
 * Results leave through return values or through changes to target, such as a filled map, a
 * completed task source or a cached token. Only the two constructor values are kept, so a target
 * that does not fit the chosen method and kind fails with ClassCastException only when that method
 * runs.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import billing.AcknowledgeListener;

import com.fennemex.vpnplus.ui.main.MainActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import common.EventHandler;

import components.ComponentLookup;
import components.InstanceFactory;
import components.QualifiedKey;

import concurrent.IndexedRunnable;

import config.RemoteConfigFetchResult;

import configdata.ConfigSnapshot;

import continuations.ActivationContinuation;

import eventstore.EventStore;
import eventstore.StoreOperation;

import guard.SyncGuard;

import listeners.TokenResultListener;

import proxy.DeferredProxy;

import kotlin.jvm.internal.Intrinsics;

import sessions.SessionEvent;
import sessions.SessionEventLogger;
import sessions.SessionEvents;

import sources.DisabledSource;
import sources.HandlerSource;

import kotlin.text.Charsets;

import time.Clock;

import tokenapi.Token;
import tokenapi.TokenProvider;

import tokens.ParsedToken;
import tokens.RefreshScheduler;
import tokens.TokenManager;
import tokens.TokenRefresher;
import tokens.TokenResult;

import transport.ValueTransformer;

// Shared callback: kind selects which of the implemented behaviours applies to target.
public final class MultiTaskContinuation implements SyncGuard.GuardedBlock, EventStore.StoreFunction, SuccessContinuation, HandlerSource, Continuation, ValueTransformer, InstanceFactory, AcknowledgeListener {

    /**
     * Read only by apply, the Task-returning then and create; the other methods ignore it.
     */
    public final int kind;
    public final Object target;


    // Restarts the main screen in a fresh task when the billing result code is 0.
    public void onBillingSetupFinished(com.android.billingclient.api.a_2 result) {
        BillingManager manager = (BillingManager) target;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        if (result.a == 0) {
            Context context = manager.context;
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK with CLEAR_TASK finishes every activity already in the target task before
            // MainActivity starts, leaving it alone on the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 2: {
                // Groups the (id, key, value) rows of the cursor by id.
                Map map = (Map) target;
                // Reads from the cursor's current position to its end and does not close it;
                // column 0 is read as a long, columns 1 and 2 as strings.
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(0);
                    Set set = (Set) map.get(key);
                    // The first row of an id creates its set and later rows reuse it: rows
                    // (5,a,x), (5,b,y), (7,a,x) leave two entries, 5 with two pairs and 7 with
                    // one. The long is boxed to Long, so target must be keyed by Long for get to
                    // match.
                    if (set == null) {
                        set = new HashSet();
                        map.put(key, set);
                    }
                    set.add(new EventStore.KeyValue(cursor.getString(1), cursor.getString(2)));
                }
                // The output is the mutated target map; this branch always returns null.
                return null;
            }
            // Every kind except 2 lands here and expects a SessionEventLogger target and a
            // SessionEvent argument.
            default: {
                SessionEventLogger encoder = (SessionEventLogger) target;
                SessionEvent value = (SessionEvent) obj;
                // These getClass calls only force a null check on their receivers.
                encoder.getClass();
                SessionEvents.INSTANCE.getClass();
                String encode = SessionEvents.SESSION_EVENT_ENCODER.encode(value);
                Intrinsics.checkNotNullExpressionValue(encode, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                Charset charSet = Charsets.UTF_8;
                byte[] bytes = encode.getBytes(charSet);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;
            }
        }
    }

    @Override
    public void register(EventHandler handler) {
        DeferredProxy subject = (DeferredProxy) target;
        // Holding the subject's lock makes the instanceof check, the pending add and the
        // registration one step for other code locked on the same subject.
        synchronized(subject) {
            if (subject.source instanceof DisabledSource) {
                // While the source is a DisabledSource the handler is also remembered in
                // pendingHandlers; in every case it is registered with the current source.
                subject.pendingHandlers.add(handler);
            }
            subject.source.register(handler);
        }
    }

    @Override
    public Task then(Object obj) {
        switch (this.kind) {
            case 3: {
                TokenManager owner = (TokenManager) this.target;
                Token result = (Token) obj;
                owner.executor.execute(new IndexedRunnable(6, owner, result));
                owner.cachedToken = result;
                TokenRefresher refresher = owner.refresher;
                refresher.getClass();
                ParsedToken parsed;
                if (result instanceof ParsedToken) {
                    parsed = (ParsedToken) result;
                } else {
                    // Other token types are parsed from their raw string so receivedAt and
                    // expiresIn are available.
                    parsed = ParsedToken.fromRaw(result.getRawToken());
                }
                // Next refresh: halfway through the token's lifetime plus five minutes,
                // but no later than one minute before it expires.
                long receivedAt = parsed.receivedAt;
                double halfLifetime = 0.5 * parsed.expiresIn;
                // Example: receivedAt 0 and expiresIn 3,600,000 give 1,800,000 + 300,000 =
                // 2,100,000, under the 3,600,000 limit, so it stands; expiresIn 400,000 gives
                // 500,000, over the limit, so it becomes 340,000.
                refresher.nextRefreshTime = ((long) halfLifetime) + receivedAt + 300000;
                long nextTime = refresher.nextRefreshTime;
                long maxTime = parsed.receivedAt + parsed.expiresIn;
                if (nextTime > maxTime) {
                    refresher.nextRefreshTime = maxTime - 60 * 1000;
                }
                if (refresher.isRefreshEnabled()) {
                    RefreshScheduler scheduler = refresher.scheduler;
                    long nextAt = refresher.nextRefreshTime;
                    Clock.DefaultClock clock = (Clock.DefaultClock) refresher.clock;
                    clock.getClass();
                    // The delay is the stored time minus the current wall-clock time, so a refresh
                    // time already passed yields zero or a negative delay.
                    scheduler.scheduleIn(nextAt - System.currentTimeMillis());
                }
                for (TokenProvider.TokenListener listener : (ArrayList<TokenProvider.TokenListener>) owner.tokenListeners) {
                    listener.onTokenChanged();
                }
                // One TokenResult is built and shared by every result listener; token listeners
                // get no argument.
                TokenResult snapshot = TokenResult.from(result);
                for (TokenResultListener listener : (ArrayList<TokenResultListener>) owner.resultListeners) {
                    listener.onResult(snapshot);
                }
                return Tasks.forResult(result);
            }
            case 6: {
                RemoteConfigFetchResult fetch = (RemoteConfigFetchResult) this.target;
                Void ignored = (Void) obj;
                Task<ConfigSnapshot> fTask = fetch.fetchedConfigs.get();
                Task<ConfigSnapshot> cTask = fetch.activeConfigs.get();
                // whenAllComplete waits for both config tasks to finish, successful or not, so the
                // continuation on fetch's executor sees both outcomes.
                Task all = Tasks.whenAllComplete(fTask, cTask);
                ActivationContinuation continuation = new ActivationContinuation(fetch, fTask, cTask);
                return all.continueWithTask(fetch.executor, continuation);
            }
            default: {
                com.google.firebase.remoteconfig.internal.b_2.a_2 response = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
                ConfigSnapshot snapshot = (ConfigSnapshot) obj;
                // Ignores the snapshot and wraps target, unchanged, in an already successful task.
                return Tasks.forResult(response);
            }
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            taskCompletionSource.setException(task.getException());
            return null;
        }
    }

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public MultiTaskContinuation(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object execute() {
        return ((StoreOperation) this.target).perform();
    }

    @Override
    public Object create(ComponentLookup container) {
        switch (this.kind) {
            // Kind 0 returns target itself for every call, ignoring container; other kinds pass
            // target as a QualifiedKey with container to RemoteConfigRegistrar.a.
            case 0: {
                return this.target;
            }
            default: {
                return RemoteConfigRegistrar.a((QualifiedKey) this.target, container);
            }
        }
    }
}
