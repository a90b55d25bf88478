// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk;

import android.content.Context;

import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents;

/** An omni ad: shown fullscreen on showAd, closed by its close button or closeAd. */
public class RenlaRixOmniAd extends FullscreenAd {

    public enum AdState { LOADING, LOADED, SHOWING, CLOSED, EXPIRED, FAILED }

    /** Called on the main thread. */
    public interface Listener {
        void onAdLoaded();

        void onAdNotFilled();

        void onAdClosed();

        void onStateChange(AdState newState);

        void onAdRendered();

        void onAdClicked();

        void onAdExpired();

        void onAdError(AdError error);
    }

    private volatile Listener listener;

    public RenlaRixOmniAd(Context context, String placementId) {
        super(context, placementId, "omni");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(null);
    }

    public void loadAdFromBiddingToken(String biddingToken) {
        load(biddingToken);
    }

    private void load(String biddingToken) {
        engine.onMain(() -> {
            Listener l = listener;
            if (l != null) l.onStateChange(AdState.LOADING);
        });
        engine.load(biddingToken);
    }

    public void closeAd() {
        engine.close();
    }

    public void setBidFloor(float bidFloor) {
        engine.setBidFloor((double) bidFloor);
    }

    @Override
    void dispatch(TelemetryActionSdkEvents event, AdError error) {
        Listener l = listener;
        if (l == null) return;
        switch (event) {
            case AD_LOADED: l.onStateChange(AdState.LOADED); l.onAdLoaded(); break;
            case AD_NOT_FILLED: l.onStateChange(AdState.FAILED); l.onAdNotFilled(); break;
            case AD_ERROR: l.onStateChange(AdState.FAILED); l.onAdError(error); break;
            case AD_RENDERED: l.onStateChange(AdState.SHOWING); l.onAdRendered(); break;
            case AD_CLICKED: l.onAdClicked(); break;
            case AD_EXPIRED: l.onStateChange(AdState.EXPIRED); l.onAdExpired(); break;
            case AD_CLOSED: l.onStateChange(AdState.CLOSED); l.onAdClosed(); break;
            default: break;
        }
    }
}
