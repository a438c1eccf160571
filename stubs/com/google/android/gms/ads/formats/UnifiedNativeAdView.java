package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.NativeAdLoader;

/**
 * Stand-in for the ad SDK's native ad view: a frame that holds the ad it was given.
 */
public class UnifiedNativeAdView extends FrameLayout {
    public NativeAdLoader nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAdLoader nativeAd) {
        // Stores only; the SDK also registers the ad's click and impression tracking.
        this.nativeAd = nativeAd;
    }
}
