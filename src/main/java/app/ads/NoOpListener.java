/*
 * Ad close callback whose handler is empty, so closing an ad does nothing.
 */
package app.ads;

public final class NoOpListener implements AdsManager.AdCallback {
    @Override
    public final void onAdClosed() {
    }
}
