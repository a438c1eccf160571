package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_Stickers;

// listen to sticker selection in stickers activity
public class StickerPickListener implements AdapterView.OnItemClickListener {
	public final Activity_Stickers stickers;

	public StickerPickListener(Activity_Stickers act) {
		stickers = act;
	}

	// store the chosen sticker bitmap and return to the caller
	public final void selectSticker(int i) {
		// The bitmap is handed back through shared static state rather than the result intent, so
		// the caller must read AppState.bitmap after RESULT_OK.
		AppState.bitmap = stickers.stickerBitmaps.get(i);
		stickers.setResult(Activity.RESULT_OK);
		// Finishing here returns control to the caller, so only one sticker can be chosen per
		// launch.
		stickers.finish();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		selectSticker(i);
	}
}
