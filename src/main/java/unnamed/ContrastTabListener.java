package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

// enable contrast tab when image editor tab changes
public class ContrastTabListener implements View.OnClickListener {
	public final Activity_ImageEditor editor;

	public ContrastTabListener(Activity_ImageEditor act) {
		editor = act;
	}

	@Override
	public void onClick(View view) {
		// Set the shared title, then show only the contrast panel among the four.
		editor.adjustTitle.setText("Contrast");

		editor.brightnessPanel.setVisibility(View.GONE);
		editor.contrastPanel.setVisibility(View.VISIBLE);
		editor.saturationPanel.setVisibility(View.GONE);
		editor.extraPanel.setVisibility(View.GONE);
	}
}
