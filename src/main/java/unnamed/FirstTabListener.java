package unnamed;

import android.graphics.Color;
import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

// highlight the first (style) tab of the brush panel on user click
public class FirstTabListener implements View.OnClickListener {
	public final Activity_ImageEditor editor;

	public FirstTabListener(Activity_ImageEditor act) {
		editor = act;
	}

	@Override
	public void onClick(View view) {
		// Same pattern as the other tab listeners: one accent label, one visible panel, erase mode off.
		editor.styleTab.setTextColor(editor.getResources().getColor(R.color.colorAccent));
		editor.colorTab.setTextColor(Color.WHITE);
		editor.sizeTab.setTextColor(Color.WHITE);
		editor.eraserTab.setTextColor(Color.WHITE);
		// Erase is read when a stroke starts, so turning it off here makes the next stroke paint
		// again.
		editor.stickerOverlay.setErase(false);

		editor.styleList.setVisibility(View.VISIBLE);
		editor.colorList.setVisibility(View.GONE);
		editor.sizeList.setVisibility(View.GONE);
		editor.eraserList.setVisibility(View.GONE);
	}
}
