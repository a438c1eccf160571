package unnamed;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.MainActivity;

// close the main activity's progress dialog and show the interstitial ad
public class MainLoadDismisser implements Runnable {
	public final MainActivity activity;

	public MainLoadDismisser(MainActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		// Same sequence as the other dismissers: dialog closed before the interstitial shows.
		activity.progressDialog.dismiss();
		activity.interstitialAd.show();
	}
}
