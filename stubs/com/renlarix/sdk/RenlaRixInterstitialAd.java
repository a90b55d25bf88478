// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk;

import android.content.Context;

import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents;

/** A fullscreen ad: loadAd bids, showAd shows the markup until its close button is tapped. */
public class RenlaRixInterstitialAd {

    /** Called on the main thread. */
    public interface Listener {
        void onAdLoaded();

        void onAdNotFilled();

        void onAdRendered();

        void onAdClicked();

        void onAdExpired();

        void onAdError(AdError error);

        void onAdClosed();
    }

    private final AdEngine engine;
    private volatile Listener listener;

    public RenlaRixInterstitialAd(Context context, String placementId) {
        engine = new AdEngine(this, context, placementId, "interstitial", this::dispatch, null);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        engine.load(null);
    }

    public void loadAdFromBiddingToken(String biddingToken) {
        engine.load(biddingToken);
    }

    public void showAd() {
        engine.show();
    }

    public boolean isMuted() {
        return engine.isMuted();
    }

    public void setMuted(boolean muted) {
        engine.setMuted(muted);
    }

    public void setBidFloor(double bidFloor) {
        engine.setBidFloor(bidFloor);
    }

    private void dispatch(TelemetryActionSdkEvents event, AdError error) {
        Listener l = listener;
        if (l == null) return;
        switch (event) {
            case AD_LOADED: l.onAdLoaded(); break;
            case AD_NOT_FILLED: l.onAdNotFilled(); break;
            case AD_ERROR: l.onAdError(error); break;
            case AD_RENDERED: l.onAdRendered(); break;
            case AD_CLICKED: l.onAdClicked(); break;
            case AD_EXPIRED: l.onAdExpired(); break;
            case AD_CLOSED: l.onAdClosed(); break;
            default: break;
        }
    }
}
