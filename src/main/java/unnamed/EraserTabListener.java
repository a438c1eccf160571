/*
 * Switches the editor's drawing panel to the eraser tab. The eraser label gets the accent colour,
 * the other three labels turn white, the eraser list is shown, and the overlay enters erase mode.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

// minimal listener to indicate when tab is in use in the editor
public class EraserTabListener implements View.OnClickListener {
	public final Activity_ImageEditor editor;

	public EraserTabListener(Activity_ImageEditor act) {
		editor = act;
	}

	// indicate the tab is in use
	public final void selectEraserTab() {
		editor.styleTab.setTextColor(Color.WHITE);
		editor.colorTab.setTextColor(Color.WHITE);
		editor.sizeTab.setTextColor(Color.WHITE);
		editor.eraserTab.setTextColor(editor.getResources().getColor(R.color.colorAccent));
		// Erase mode stays on until the colour or size tab handler calls setErase(false).
		editor.stickerOverlay.setErase(true);

		// Each of the four lists is set explicitly, so only the eraser list remains visible.
		editor.styleList.setVisibility(View.GONE);
		editor.colorList.setVisibility(View.GONE);
		editor.sizeList.setVisibility(View.GONE);
		editor.eraserList.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		selectEraserTab();
	}
}
