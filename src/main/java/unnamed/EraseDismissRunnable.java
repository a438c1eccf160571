package unnamed;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEraser;

/**
 * Dismisses the progress dialog of the eraser and shows the ad
 */
public class EraseDismissRunnable implements Runnable {
    public final Activity_ImageEraser.SaveImageTask eraser;

    /**
     * Constructs a valid runnable
     *
     * @param eraser - The eraser task that instantiated this runnable
     */
    public EraseDismissRunnable(Activity_ImageEraser.SaveImageTask eraser) {
        this.eraser = eraser;
    }

    @Override
    public void run() {
        // The dialog is dismissed before the ad is shown, so it is not left on screen behind the
        // ad.
        eraser.activity.progressDialog.dismiss();
        eraser.activity.interstitialAd.show();
    }
}
