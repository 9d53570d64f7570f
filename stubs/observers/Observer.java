// Stand-in for a config-update observer of an SDK the app carried (told of each update); that SDK is
// not served here.
package observers;

public interface Observer {
    void onUpdate(Update update);
}
