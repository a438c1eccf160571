package unnamed;

/**
 * Stand-in for the ad SDK's native ad and its loader: there is no ad server here, so a load hands
 * the listener one blank ad (no text, no images) at once.
 */
public class NativeAdLoader {
    public interface OnLoadedListener {
        void onLoaded(NativeAdLoader ad);
    }

    public final OnLoadedListener loadedListener;
    public final AdCallback adListener;
    public boolean destroyed;

    public NativeAdLoader(OnLoadedListener loadedListener, AdCallback adListener) {
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void loadAd(AdLoadRequest request) {
        // Synchronous here; the SDK calls back asynchronously.
        loadedListener.onLoaded(this);
    }

    public void destroy() {
        destroyed = true;
    }
}
