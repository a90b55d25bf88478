// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents;
import com.renlarix.sdk.utils.DisplayUtilsKt;

/** A banner: a view of the ad size (in dp) that shows the bid's markup once loaded. */
public class RenlaRixBannerAd extends FrameLayout {

    public enum AdSize {
        BANNER_320x50(320, 50),
        BANNER_300x250(300, 250);

        private final int width;
        private final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /** In dp. */
        public int getWidth() {
            return width;
        }

        /** In dp. */
        public int getHeight() {
            return height;
        }
    }

    /** Called on the main thread. */
    public interface Listener {
        void onAdLoaded();

        void onAdNotFilled();

        void onAdRendered();

        void onAdClicked();

        void onAdExpired();

        void onAdError(AdError error);

        void onAdExpanded();

        void onAdCollapsed();
    }

    private final AdEngine engine;
    private final int widthPx;
    private final int heightPx;
    private volatile Listener listener;

    /** May be called off the main thread: the WebView is made when an ad arrives. */
    public RenlaRixBannerAd(Context context, String placementId, AdSize adSize) {
        super(context);
        engine = new AdEngine(this, context, placementId, "banner", this::dispatch, this::render);
        engine.setAdSize(new int[]{adSize.getWidth(), adSize.getHeight()});
        widthPx = DisplayUtilsKt.dpToPx(adSize.getWidth(), context);
        heightPx = DisplayUtilsKt.dpToPx(adSize.getHeight(), context);
        setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
    }

    /** A banner is always its ad size, whatever layout params its container gives it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthPx, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightPx, MeasureSpec.EXACTLY));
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

    public boolean isMuted() {
        return engine.isMuted();
    }

    public void setMuted(boolean muted) {
        engine.setMuted(muted);
    }

    public void setBidFloor(float bidFloor) {
        engine.setBidFloor((double) bidFloor);
    }

    public void setBidFloor(double bidFloor) {
        engine.setBidFloor(bidFloor);
    }

    /** Removes the ad; later load results are dropped. */
    public void destroy() {
        engine.destroy();
        engine.onMain(this::clear);
    }

    private void clear() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof WebView) ((WebView) child).destroy();
        }
        removeAllViews();
    }

    private void render(Bid bid) {
        clear();
        addView(engine.createMarkupView(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
