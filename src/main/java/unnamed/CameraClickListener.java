package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Takes a background photo with the camera; the editor crops it.
 */
public class CameraClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public CameraClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Only forwards the tap; the camera request and cropping belong to the editor.
        editor.openCamera();
    }
}
