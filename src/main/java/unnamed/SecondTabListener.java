/*
 * Switches the editor's drawing panel to the colour tab. The colour label gets the accent colour,
 * the colour list is shown, and the other three lists are hidden.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

// minimal listener for image editor second tab view
public class SecondTabListener implements View.OnClickListener {
	public final Activity_ImageEditor editor;

	public SecondTabListener(Activity_ImageEditor act) {
		this.editor = act;
	}

	public final void selectSecondTab() {
		editor.styleTab.setTextColor(Color.WHITE);
		editor.colorTab.setTextColor(editor.getResources().getColor(R.color.colorAccent));
		editor.sizeTab.setTextColor(Color.WHITE);
		editor.eraserTab.setTextColor(Color.WHITE);
		// Clears the erase mode that the eraser tab sets, so strokes drawn after choosing a colour
		// paint instead of erasing.
		editor.stickerOverlay.setErase(false);

		editor.styleList.setVisibility(View.GONE);
		editor.colorList.setVisibility(View.VISIBLE);
		editor.sizeList.setVisibility(View.GONE);
		editor.eraserList.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		selectSecondTab();
	}
}
