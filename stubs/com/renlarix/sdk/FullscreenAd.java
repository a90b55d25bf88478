// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk;

import android.content.Context;

import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents;

/** What the fullscreen ads share: loadAd bids, showAd shows the markup until it is closed. */
public abstract class FullscreenAd {
    final AdEngine engine;

    FullscreenAd(Context context, String placementId, String format) {
        engine = new AdEngine(this, context, placementId, format, this::dispatch, null);
    }

    /** Hands an event to the ad's listener, on the main thread. */
    abstract void dispatch(TelemetryActionSdkEvents event, AdError error);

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
}
