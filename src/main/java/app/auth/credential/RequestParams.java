/*
 * Holds a name and an argument map in final fields.
 */
package app.auth.credential;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Map;

public final class RequestParams {
    public final Map<String, Object> arguments;
    public final String name;

    @KeepForSdk
    public RequestParams(String name, Map<String, Object> arguments) {
        this.name = name;
        // The map is stored by reference, so later changes the caller makes to it show through
        // arguments.
        this.arguments = arguments;
    }
}
