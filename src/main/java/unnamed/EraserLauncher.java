package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.MainActivity;

// reload the ad and open the eraser with the picked image when the ad is closed
public class EraserLauncher extends AdCallback {
	public final MainActivity activity;
	public final Intent intent;

	public EraserLauncher(MainActivity act, Intent i) {
		activity = act;
		intent = i;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();

		activity.interstitialAd.load(new AdLoadRequest.AdRequestBuilder().build());

		// start eraser activity
		Intent eraserIntent = new Intent(activity.getApplicationContext(), Activity_ImageEraser.class);
		// The picked image is passed as a file path resolved from the result intent's data URI,
		// under the "image" key.
		eraserIntent.putExtra("image", activity.getPathFromUri(intent.getData()));
		// CLEAR_TOP reuses an eraser instance already in the back stack instead of stacking a
		// second one.
		eraserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(eraserIntent);
	}
}
