package unnamed;

/**
 * Runs after the feather screen's loading delay: dismisses the loading dialog and shows the ad.
 */
public class FeatherDelayRunnable implements Runnable {
    /**
     * The listener through whose feather field the loading dialog and interstitial ad are reached.
     */
    public final FeatherNavigationClickListener parent;

    public FeatherDelayRunnable(FeatherNavigationClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Dismissed first, so the dialog is not left behind the ad.
        parent.feather.loadingDialog.dismiss();
        parent.feather.interstitialAd.show();
    }
}
