/*
 * Opens a colour picker over the editor activity on each tap.
 */
package unnamed;

import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Shows the colour picker; the chosen colour reaches the editor's onColorSelected.
 */
public class ColorClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public ColorClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The builder is left at the library defaults, and the editor is the activity that hosts
        // the dialog.
        ColorPickerDialog.newBuilder().show(editor);
    }
}
