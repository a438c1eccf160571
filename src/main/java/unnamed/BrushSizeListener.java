/*
 * Turns a tap on the brush-size list into a highlighted item in the editor's size adapter and a
 * stroke width on its sticker overlay.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

// minimal listener for tracking selected brush size position
public class BrushSizeListener implements AdapterView.OnItemClickListener {
	public final Activity_ImageEditor editor;

	public BrushSizeListener(Activity_ImageEditor act) {
		editor = act;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// highlight selection
		editor.sizeAdapter.setSelectedIndex(i);
		// Redraws the list so getView moves the highlight to the new index.
		editor.sizeAdapter.notifyDataSetChanged();

		// assign new brush size
		if (i == 0) {
			// Positions 0 to 5 map to widths 2, 6, 10, 15, 20 and 25; for example, tapping the
			// fourth item (i = 3) sets 15. Any other position leaves the width as it was.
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
