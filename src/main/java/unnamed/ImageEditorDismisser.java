package unnamed;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

// close the editor's progress dialog and show the interstitial ad
public class ImageEditorDismisser implements Runnable {
	public final Activity_ImageEditor.SaveImageTask outerRef;

	public ImageEditorDismisser(Activity_ImageEditor.SaveImageTask outer) {
		outerRef = outer;
	}

	@Override
	public void run() {
		// Reaches the editor through the save task, closing its dialog before showing the ad.
		outerRef.editor.dialog.dismiss();
		outerRef.editor.mInterstitialAd.show();
	}
}
