// Stand-in for Firebase's optional provider (com.google.firebase.components.OptionalProvider);
// Firebase is not served here. A dependency that starts empty and is filled in later.
package r7;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls each handler with the provider as soon as one is set: at once if it already is, otherwise
 * when b() sets it.
 */
public final class t_2<T> implements f9.a_2<T> {
    private final List<f9.a_2.a_3<T>> pending = new ArrayList<>();
    private f9.b_2<T> delegate;

    public t_2() {
    }

    /** Runs the handler now if the dependency is available, else keeps it until it is. */
    public void a(f9.a_2.a_3<T> handler) {
        f9.b_2<T> available;
        synchronized (this) {
            available = delegate;
            if (available == null) {
                pending.add(handler);
                return;
            }
        }
        handler.d(available);
    }

    /** Makes the dependency available once and hands it to every waiting handler. */
    public void b(f9.b_2<T> provider) {
        List<f9.a_2.a_3<T>> waiting;
        synchronized (this) {
            if (delegate != null) {
                throw new IllegalStateException("provider already set");
            }
            delegate = provider;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (f9.a_2.a_3<T> handler : waiting) {
            handler.d(provider);
        }
    }
}
