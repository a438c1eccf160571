package unnamed;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.MainActivity;

// close the main activity's progress dialog and show the interstitial ad
public class MainProgressDismisser implements Runnable {
	public final MainActivity activity;

	public MainProgressDismisser(MainActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		// Dismiss before showing the ad so the dialog is not left over the activity behind the ad.
		activity.progressDialog.dismiss();
		activity.interstitialAd.show();
	}
}
