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
		// The four tab labels and four panels are set together so exactly one tab is highlighted
		// and one panel visible.
		editor.firstTabText.setTextColor(Color.WHITE);
		editor.secondTabText.setTextColor(editor.getResources().getColor(R.color.colorAccent));
		editor.thirdTabText.setTextColor(Color.WHITE);
		editor.eraserTabText.setTextColor(Color.WHITE);
		// Leaving the eraser tab turns erase mode off, so drawing paints again.
		editor.drawingView.setErase(false);

		editor.firstTabPanel.setVisibility(View.GONE);
		editor.secondTabPanel.setVisibility(View.VISIBLE);
		editor.thirdTabPanel.setVisibility(View.GONE);
		editor.eraserTabPanel.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		selectSecondTab();
	}
}
