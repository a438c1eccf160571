package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Reloads the ad and opens the editor
 */
public class FeatherToEditorCallback extends AdCallback {
    public final FeatherNavigationClickListener parent;

    /**
     * Constructs a valid callback
     *
     * @param parent - The navigation listener that instantiated the constructed object
     */
    public FeatherToEditorCallback(FeatherNavigationClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdClosed() {
        // The next ad is requested before moving to the editor.
        super.onAdClosed();
        parent.feather.interstitialAd.load(new AdLoadRequest.AdRequestBuilder().build());
        // The editor opens without extras.
        parent.feather.startActivity(new Intent(parent.feather, Activity_ImageEditor.class));
    }
}
