package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_MyAlbum;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.MainActivity;

// reload the interstitial ad and open the album when the ad is closed
public class MainAlbumOpener extends AdCallback {
	public final MainActivity activity;

	public MainAlbumOpener(MainActivity act) {
		activity = act;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();

		// A fresh ad is requested before navigating, because an interstitial can only be shown
		// once per load.
		activity.interstitialAd.load(new AdLoadRequest.AdRequestBuilder().build());

		Intent i = new Intent(activity.getApplicationContext(), Activity_MyAlbum.class);
		activity.startActivity(i);
	}
}
