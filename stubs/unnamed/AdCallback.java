package unnamed;

/**
 * Stand-in for the ad SDK's ad listener: subclasses override the events they handle.
 */
public class AdCallback {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
