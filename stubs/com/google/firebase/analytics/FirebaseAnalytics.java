// Stand-in for Firebase Analytics (FirebaseAnalytics); Firebase is not served here. Nothing is
// sent anywhere: it records what it is given.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One recorder per process: logged events in order and the last user id set.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    public volatile String userId;

    private FirebaseAnalytics() {
    }

    /** The process's one instance, as the real SDK keeps it. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records the event; params may be null. */
    public void logEvent(String name, Bundle params) {
        // copied, so later changes by the caller do not alter what was logged
        events.add(new Event(name, params == null ? null : new Bundle(params)));
    }

    /** Records the user id that later events belong to; null clears it. */
    public void setUserId(String id) {
        userId = id;
    }

    /** One logged event. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        public Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
