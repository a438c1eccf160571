package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

// enable brightness tab in image editor when brightness tab is selected
public class BrightnessTabListener implements View.OnClickListener {
	public final Activity_ImageEditor editor;

	public BrightnessTabListener(Activity_ImageEditor act) {
		editor = act;
	}

	// enable brightness view in editor UI
	public final void selectBrightnessTab() {
		// Same pattern as the other adjustment tabs: relabel the title and show a single panel.
		editor.seekText.setText("Brightness");

		editor.brightSeek.setVisibility(View.VISIBLE);
		editor.contrastSeek.setVisibility(View.GONE);
		editor.saturationSeek.setVisibility(View.GONE);
		editor.temperatureSeek.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		selectBrightnessTab();
	}
}
