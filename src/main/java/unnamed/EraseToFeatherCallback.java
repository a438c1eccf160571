package unnamed;

import android.content.Intent;
import android.net.Uri;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageFeather;

/**
 * Reloads the ad and opens the feather screen with the saved image
 */
public class EraseToFeatherCallback extends AdCallback {
    public final Activity_ImageEraser.SaveImageTask eraser;

    /**
     * Constructs a new callback
     *
     * @param eraser - The eraser task that instantiated this callback
     */
    public EraseToFeatherCallback(Activity_ImageEraser.SaveImageTask eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onAdClosed() {
        // The base callback runs first, then a new ad request is loaded for the next time.
        super.onAdClosed();
        eraser.activity.interstitialAd.load(new AdLoadRequest.AdRequestBuilder().build());
        Intent intent = new Intent(eraser.activity.getApplicationContext(), Activity_ImageFeather.class);
        // The feather screen receives the saved file as the intent data URI, so savedFile must be
        // set before this callback fires.
        intent.setData(Uri.fromFile(eraser.savedFile));
        eraser.activity.startActivity(intent);
    }
}
