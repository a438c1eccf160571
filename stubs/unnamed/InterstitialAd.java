package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad: there is no ad server here. An ad is ready after
 * load, and show() consumes it and reports it closed at once.
 */
public class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public boolean loaded;
    public AdCallback listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener that hears when the ad closes. */
    public void setAdListener(AdCallback listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean isLoaded() {
        return loaded;
    }

    public void load(AdLoadRequest request) {
        // Ready at once; the SDK loads asynchronously over the network.
        loaded = true;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
