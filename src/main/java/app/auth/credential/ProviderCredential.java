/*
 * Abstract safe-parcelable credential whose subclasses supply a provider name and a JSON form.
 */
package app.auth.credential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import org.json.JSONObject;

public abstract class ProviderCredential extends AbstractSafeParcelable {
    public abstract String getProvider();

    public abstract JSONObject toJson();
}
