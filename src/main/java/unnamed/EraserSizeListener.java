/*
 * Handles taps on the eraser-size list. It highlights the chosen item in the eraser adapter and
 * applies a matching width to the same sticker overlay that the brush-size list sets.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

// minimal listener for tracking active eraser size
public class EraserSizeListener implements AdapterView.OnItemClickListener {
	public final Activity_ImageEditor editor;

	public EraserSizeListener(Activity_ImageEditor act) {
		editor = act;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// highlight selected size
		editor.eraserAdapter.setSelectedIndex(i);
		// Redraws the list so the highlight follows the new index.
		editor.eraserAdapter.notifyDataSetChanged();

		// assign new size to brush view
		if (i == 0) {
			// Uses the same table as the brush sizes: positions 0 to 5 give 2, 6, 10, 15, 20 and
			// 25. For example, i = 5 sets 25; other positions change nothing.
			editor.stickerOverlay.setBrushSize(2.0F);
		} else if (i == 1) {
			editor.stickerOverlay.setBrushSize(6.0F);
		} else if (i == 2) {
			editor.stickerOverlay.setBrushSize(10.0F);
		} else if (i == 3) {
			editor.stickerOverlay.setBrushSize(15.0F);
		} else if (i == 4) {
			editor.stickerOverlay.setBrushSize(20.0F);
		} else if (i == 5) {
			editor.stickerOverlay.setBrushSize(25.0F);
		}
	}
}
