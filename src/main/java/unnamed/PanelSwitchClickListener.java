package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Shows the adjust panel and hides the other tool panels, including the panel container itself.
 */
public class PanelSwitchClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public PanelSwitchClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
        public void onClick(View v) {
            editor.bottomLay.setVisibility(View.GONE);
            editor.panelLay3.setVisibility(View.GONE);
            editor.closePanel.setVisibility(View.GONE);
            editor.scrollLay1.setVisibility(View.VISIBLE);
            editor.panelLay2.setVisibility(View.GONE);
            editor.stickerPanel.setVisibility(View.GONE);
    }
}
