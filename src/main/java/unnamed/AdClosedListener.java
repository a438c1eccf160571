package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ShareImage;

/**
 * Reloads the ad and opens the share screen for the saved image
 */
public class AdClosedListener extends AdCallback {
    /**
     * The save task whose editor holds the interstitial ad and starts the share screen.
     */
    public final Activity_ImageEditor.SaveImageTask task;

    /**
     * Constructs a valid callback
     *
     * @param task - The save task that instantiated this callback
     */
    public AdClosedListener(Activity_ImageEditor.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        // The next ad is requested before moving to the share screen.
        super.onAdClosed();
        task.editor.mInterstitialAd.load(new AdLoadRequest.AdRequestBuilder().build());
        // The application context only names the target class. The launch goes through the editor
        // activity, so no new-task flag is needed.
        task.editor.startActivity(new Intent(task.editor.getApplicationContext(), Activity_ShareImage.class));
    }
}
