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
		// Mirrors the other tab listeners: one accent label, one visible panel, erase mode off.
		editor.firstTabText.setTextColor(Color.WHITE);
		editor.secondTabText.setTextColor(Color.WHITE);
		editor.thirdTabText.setTextColor(editor.getResources().getColor(R.color.colorAccent));
		editor.eraserTabText.setTextColor(Color.WHITE);
		editor.drawingView.setErase(false);

		editor.firstTabPanel.setVisibility(View.GONE);
		editor.secondTabPanel.setVisibility(View.GONE);
		editor.thirdTabPanel.setVisibility(View.VISIBLE);
		editor.eraserTabPanel.setVisibility(View.GONE);
	}
}
