/*
 * Switches the editor's adjustment panel to contrast by setting the label and showing only the
 * contrast slider of the four.
 */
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
		editor.seekText.setText("Contrast");

		// All four sliders are set every time, so only one stays visible whichever tab was shown
		// before.
		editor.brightSeek.setVisibility(View.GONE);
		editor.contrastSeek.setVisibility(View.VISIBLE);
		editor.saturationSeek.setVisibility(View.GONE);
		editor.temperatureSeek.setVisibility(View.GONE);
	}
}
