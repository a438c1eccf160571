package unnamed;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

// close the editor's progress dialog and show the interstitial ad
public class ImageEditorDismisser implements Runnable {
	public final Activity_ImageEditor.SaveImageTask task;

	public ImageEditorDismisser(Activity_ImageEditor.SaveImageTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// Reaches the editor through the save task, closing its dialog before showing the ad.
		task.editor.dialog.dismiss();
		task.editor.mInterstitialAd.show();
	}
}
