/*
 * Reports app background-state changes to a tracker: entering the background calls c and leaving
 * it calls h, both with the "app_in_background" key.
 */
package firebase.database;

import j8.l_2;

public final class BackgroundStateListener implements b7.f_2.a_2 {
    public final j8.f_2 tracker;

    public BackgroundStateListener(l_2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onBackgroundStateChanged(boolean value) {
        l_2 tracker = (l_2) this.tracker;
        if (value) {
            tracker.c("app_in_background");
        } else {
            tracker.h("app_in_background");
        }
    }
}
