/*
 * Switches the editor's adjustment slider area to temperature. It sets the caption and shows only
 * the temperature seek bar, hiding the brightness, contrast and saturation bars.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

public class TemperatureClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public TemperatureClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
        public void onClick(View view) {
            // The caption is a literal string rather than a string resource.
            editor.seekText.setText("Temprature");
            editor.brightSeek.setVisibility(View.GONE);
            editor.contrastSeek.setVisibility(View.GONE);
            editor.saturationSeek.setVisibility(View.GONE);
            editor.temperatureSeek.setVisibility(View.VISIBLE);
    }
}
