package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Picks a background image from the gallery; the editor crops it.
 */
public class GalleryClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public GalleryClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Only forwards the tap; picking and cropping the image belong to the editor.
        editor.openGallery();
    }
}
