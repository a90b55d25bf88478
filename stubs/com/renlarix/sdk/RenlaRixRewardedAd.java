// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk;

import android.content.Context;

import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents;

/** A fullscreen ad with a reward: closing it earns the reward, then reports the close. */
public class RenlaRixRewardedAd extends FullscreenAd {

    /** Called on the main thread. */
    public interface Listener {
        void onAdLoaded();

        void onAdNotFilled();

        void onAdClosed();

        void onUserEarnedReward();

        void onAdRendered();

        void onAdClicked();

        void onAdExpired();

        void onAdError(AdError error);
    }

    private volatile Listener listener;

    public RenlaRixRewardedAd(Context context, String placementId) {
        super(context, placementId, "rewarded");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setBidFloor(float bidFloor) {
        engine.setBidFloor((double) bidFloor);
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
            case USER_EARNED_REWARD: l.onUserEarnedReward(); break;
            case AD_CLOSED: l.onAdClosed(); break;
            default: break;
        }
    }
}
