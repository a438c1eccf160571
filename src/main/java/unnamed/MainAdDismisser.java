package unnamed;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.MainActivity;

// close the main activity's progress dialog and show the interstitial ad
public class MainAdDismisser implements Runnable {
	public final MainActivity activity;

	public MainAdDismisser(MainActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		// Dismiss the dialog first, then show the interstitial over the main activity.
		activity.progressDialog.dismiss();
		activity.interstitialAd.show();
	}
}
