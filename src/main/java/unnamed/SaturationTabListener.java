/*
 * Switches the editor's adjustment panel to saturation by setting the label and showing only the
 * saturation slider of the four.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

// enable saturation tab in image editor on tab selection
public class SaturationTabListener implements View.OnClickListener {
	public final Activity_ImageEditor editor;

	public SaturationTabListener(Activity_ImageEditor act) {
		editor = act;
	}

	/**
	 * The label and the slider visibility change together, so the text names the one slider shown,
	 * as in the brightness and contrast handlers.
	 */
	public final void selectSaturationTab() {
		editor.seekText.setText("Saturation");

		editor.brightSeek.setVisibility(View.GONE);
		editor.contrastSeek.setVisibility(View.GONE);
		editor.saturationSeek.setVisibility(View.VISIBLE);
		editor.temperatureSeek.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		selectSaturationTab();
	}
}
