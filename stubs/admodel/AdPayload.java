// Stand-in for a Vungle SDK ad payload model (admodel.AdPayload, an invented name); the real one is
// not served here. The app's merged ShredFileTask only passes it on, so it carries nothing.
package admodel;

/**
 * The payload an ad was loaded from.
 */
public class AdPayload {
}
