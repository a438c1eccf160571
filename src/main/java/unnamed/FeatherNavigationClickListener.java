package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageFeather;

/**
 * Moves on from the feather screen to the editor, <br/>
 * going through the ad first when it is ready
 */
public class FeatherNavigationClickListener implements View.OnClickListener {
    public final Activity_ImageFeather feather;

    /**
     * Constructs a new listener for Activity_ImageFeather
     *
     * @param feather - The activity the listener is created for
     */
    public FeatherNavigationClickListener(Activity_ImageFeather feather) {
        this.feather = feather;
    }

    @Override
    public void onClick(View view) {
        // When the ad is ready, a loading dialog is shown and the delayed runnable continues after
        // 3000 ms; otherwise the editor opens at once.
        if (feather.interstitialAd.isLoaded()) {
            feather.showLoadingDialog();
            new Handler().postDelayed(new FeatherDelayRunnable(this), 3000);
        } else {
            feather.startActivity(new Intent(feather, Activity_ImageEditor.class));
        }
        // The callback is attached on every click in both branches, so after an ad it opens the
        // editor through the callback.
        feather.interstitialAd.setAdListener(new FeatherToEditorCallback(this));
    }
}
