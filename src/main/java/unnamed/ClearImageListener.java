package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

// listen for erase all click event on main image editor
public class ClearImageListener implements View.OnClickListener {
	public final Activity_ImageEditor editor;

	public ClearImageListener(Activity_ImageEditor act) {
		editor = act;
	}

	// remove the drawn overlay and clear the drawing view
	public final void clearImage() {
		// Both the overlay image and the drawing view's own contents are cleared; clearing only
		// one would leave strokes visible.
		editor.brushImage.setImageBitmap(null);
		editor.stickerOverlay.clear();
	}

	@Override
	public void onClick(View view) {
		clearImage();
	}
}
