// Stand-in for the crash reporter's breadcrumb source (BreadcrumbSource); the SDK is not served
// here.
package sources;

import common.EventHandler;

public interface HandlerSource {
    void register(EventHandler handler);
}
