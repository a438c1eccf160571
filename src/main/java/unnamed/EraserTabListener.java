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
		editor.firstTabText.setTextColor(Color.WHITE);
		editor.secondTabText.setTextColor(Color.WHITE);
		editor.thirdTabText.setTextColor(Color.WHITE);
		editor.eraserTabText.setTextColor(editor.getResources().getColor(R.color.colorAccent));
		// Only this tab turns erase mode on; every other tab listener turns it off.
		editor.drawingView.setErase(true);

		editor.firstTabPanel.setVisibility(View.GONE);
		editor.secondTabPanel.setVisibility(View.GONE);
		editor.thirdTabPanel.setVisibility(View.GONE);
		editor.eraserTabPanel.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		selectEraserTab();
	}
}
