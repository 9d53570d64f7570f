// Stand-in for an R8-merged lambda class of an unidentified, unserved SDK that RouteClickListener's
// default case receives: it forwards a click to the view the SDK holds, then tells the SDK.
package yc.e;

import android.view.View;

public final class e_2 {
    /** Holds the view a click is forwarded to (may be null). */
    public final Target j;
    /** Told after each forwarded click. */
    public final Callback f;

    public e_2(View clickTarget, Callback callback) {
        this.j = new Target(clickTarget);
        this.f = callback;
    }

    public static final class Target {
        public final View b;

        public Target(View b) {
            this.b = b;
        }
    }

    public interface Callback {
        void d();
    }
}
