// Stand-in for the crash reporter's disabled breadcrumb source, used while analytics is not
// available; the SDK is not served here.
package sources;

import common.EventHandler;

public final class DisabledSource implements HandlerSource {
    // Disabled: no breadcrumbs will come, so the handler is not kept.
    @Override
    public void register(EventHandler handler) {
    }
}
