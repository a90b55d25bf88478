// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk;

import android.content.Context;

import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents;

/** A fullscreen ad: loadAd bids, showAd shows the markup until its close button is tapped. */
public class RenlaRixInterstitialAd extends FullscreenAd {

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

    private volatile Listener listener;

    public RenlaRixInterstitialAd(Context context, String placementId) {
        super(context, placementId, "interstitial");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setBidFloor(double bidFloor) {
        engine.setBidFloor(bidFloor);
    }

    @Override
    void dispatch(TelemetryActionSdkEvents event, AdError error) {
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
