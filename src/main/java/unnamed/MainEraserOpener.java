package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.MainActivity;

// reload the ad and open the eraser with the activity's image when the ad is closed
public class MainEraserOpener extends AdCallback {
	public final MainActivity activity;

	public MainEraserOpener(MainActivity act) {
		activity = act;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();

		// Reload first so a later interstitial has an ad ready.
		activity.interstitialAd.load(new AdLoadRequest.AdRequestBuilder().build());

		Intent i = new Intent(activity.getApplicationContext(), Activity_ImageEraser.class);
		// Sends the activity's stored image URI as a path string under the same "image" key the
		// eraser reads.
		i.putExtra("image", activity.imageUri.getPath());
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(i);
	}
}
