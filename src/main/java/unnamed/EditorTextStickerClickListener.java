package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_TextSticker;

/**
 * Opens the text sticker screen
 */
public class EditorTextStickerClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    /**
     * Constructs a valid text sticker listener
     *  @param editor - The editor instance the constructed object is bound to
     */
    public EditorTextStickerClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The overlay is committed into the preview before the text sticker screen opens.
        editor.overlayPanel.setVisibility(View.GONE);
        editor.overlayControls.setVisibility(View.GONE);
        editor.overlayHeader.setVisibility(View.GONE);
        if (editor.touchView != null) {
            editor.touchView.setIs_touch("false");
        }
        if (editor.editFrame != null) {
            Activity_ImageEditor.editedBitmap = Activity_ImageEditor.captureFrame(editor, editor.editFrame);
            editor.previewImage.setImageBitmap(Activity_ImageEditor.editedBitmap);
            editor.editFrame.removeView(editor.overlayView);
        }
        editor.overlayLayout.setVisibility(View.GONE);
        // Request code 6 identifies this result in the editor's result handling, so it must match
        // there.
        editor.startActivityForResult(new Intent(editor.getApplicationContext(), Activity_TextSticker.class), 6);
    }
}
