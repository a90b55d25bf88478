// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk;

import android.content.Context;
import android.view.View;

import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad: after onAdLoaded the app lays out its assets (texts, icon, main image or video)
 * and registers the views that open the ad's link when tapped.
 */
public class RenlaRixNativeAd {

    /** Called on the main thread. */
    public interface Listener {
        void onAdLoaded();

        void onAdNotFilled();

        void onAdRendered();

        void onAdClicked();

        void onAdError(AdError error);

        void onAdExpired();
    }

    private final AdEngine engine;
    private volatile Listener listener;
    private NativeAssets assets;
    private final List<View> registeredViews = new ArrayList<>();

    public RenlaRixNativeAd(Context context, String placementId) {
        engine = new AdEngine(this, context, placementId, "native", this::dispatch, this::render);
    }

    public void setAdListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        engine.load(null);
    }

    public void loadAdFromBiddingToken(String biddingToken) {
        engine.load(biddingToken);
    }

    private void render(Bid bid) {
        NativeAssets parsed = new NativeAssets(bid.getAdm());
        parsed.createViews(engine);
        assets = parsed;
    }

    public String getTitle() {
        return assets == null ? null : assets.getTitle();
    }

    public String getDescriptionText() {
        return assets == null ? null : assets.getDescription();
    }

    public String getDisplayUrl() {
        return assets == null ? null : assets.getDisplayUrl();
    }

    public String getCtaButtonText() {
        return assets == null ? null : assets.getCtaText();
    }

    public String getSponsoredText() {
        return assets == null ? null : assets.getSponsoredText();
    }

    public boolean hasIcon() {
        return getIconView() != null;
    }

    public View getIconView() {
        return assets == null ? null : assets.getIconView();
    }

    public boolean hasMainImage() {
        return getMainImageView() != null;
    }

    public View getMainImageView() {
        return assets == null ? null : assets.getMainImageView();
    }

    public boolean hasMainVideo() {
        return getMainVideoView() != null;
    }

    public View getMainVideoView() {
        return assets == null ? null : assets.getMainVideoView();
    }

    /** Taps on [clickableViews] open the ad's link; the first registration counts as rendered. */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
        engine.onMain(() -> {
            boolean first = registeredViews.isEmpty();
            for (View v : clickableViews) {
                v.setOnClickListener(x -> engine.click(assets == null ? null : assets.getClickUrl()));
                registeredViews.add(v);
            }
            if (first) engine.fire(TelemetryActionSdkEvents.AD_RENDERED);
        });
    }

    public void unregisterViews() {
        engine.onMain(() -> {
            for (View v : registeredViews) v.setOnClickListener(null);
            registeredViews.clear();
        });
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
            default: break;
        }
    }
}
