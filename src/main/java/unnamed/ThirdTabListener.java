/*
 * Switches the editor's drawing panel to the size tab. The size label gets the accent colour, the
 * size list is shown, the other lists are hidden, and erase mode is turned off.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

// highlight third image editor tab on user click
public class ThirdTabListener implements View.OnClickListener {
	public final Activity_ImageEditor editor;

	public ThirdTabListener(Activity_ImageEditor act) {
		editor = act;
	}

	@Override
	public void onClick(View view) {
		editor.styleTab.setTextColor(Color.WHITE);
		editor.colorTab.setTextColor(Color.WHITE);
		editor.sizeTab.setTextColor(editor.getResources().getColor(R.color.colorAccent));
		editor.eraserTab.setTextColor(Color.WHITE);
		// With erase mode off, a stroke drawn after picking a size paints rather than erases.
		editor.stickerOverlay.setErase(false);

		editor.styleList.setVisibility(View.GONE);
		editor.colorList.setVisibility(View.GONE);
		editor.sizeList.setVisibility(View.VISIBLE);
		editor.eraserList.setVisibility(View.GONE);
	}
}
