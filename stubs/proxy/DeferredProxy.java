// Stand-in for the crash reporter's deferred analytics proxy (its breadcrumb side); the SDK is not
// served here. Handlers registered while the source is disabled wait for the real source.
package proxy;

import java.util.ArrayList;

import common.EventHandler;
import sources.DisabledSource;
import sources.HandlerSource;

public final class DeferredProxy {
    /**
     * Disabled until a real source is set; read and written under this object's lock.
     */
    public HandlerSource source = new DisabledSource();
    public final ArrayList<EventHandler> pendingHandlers = new ArrayList<>();

    /**
     * Switches to the real source and hands it the handlers that waited.
     */
    public synchronized void setSource(HandlerSource realSource) {
        source = realSource;
        for (EventHandler handler : pendingHandlers) {
            realSource.register(handler);
        }
        pendingHandlers.clear();
    }
}
