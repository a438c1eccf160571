package unnamed;

import android.graphics.Color;
import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Removes the background image: plain white, and blur reset and disabled as it needs an image.
 */
public class NoneClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public NoneClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Cleared before the bar is reset. A blur listener that checks bgBitmap, as
        // BlurSeekListener does, then draws nothing over the white.
        editor.bgBitmap = null;
        editor.bgImage.setBackgroundColor(Color.WHITE);
        editor.blurSeek.setProgress(0);
        editor.blurSeek.setEnabled(false);
    }
}
