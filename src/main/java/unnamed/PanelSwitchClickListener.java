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
            editor.panelContainer.setVisibility(View.GONE);
            editor.toolsPanel.setVisibility(View.GONE);
            editor.colorPanel.setVisibility(View.GONE);
            editor.adjustPanel.setVisibility(View.VISIBLE);
            editor.brushPanel.setVisibility(View.GONE);
            editor.shapePanel.setVisibility(View.GONE);
    }
}
