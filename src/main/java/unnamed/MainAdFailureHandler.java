package unnamed;

import android.widget.Toast;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.MainActivity;

// tell users when the native ad fails to load
public class MainAdFailureHandler extends AdCallback {
	public final MainActivity activity;

	public MainAdFailureHandler(MainActivity act) {
		activity = act;
	}

	@Override
	public void onAdFailedToLoad(int i) {
		// The error code is shown in the message so load failures can be told apart.
		Toast.makeText(activity, "Failed to load native ad: " + i, Toast.LENGTH_SHORT).show();
	}
}
