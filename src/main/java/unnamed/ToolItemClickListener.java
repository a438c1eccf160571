/*
 * Handles a tap in the editor's tool list. It marks the tapped position selected in the style
 * adapter and refreshes the list. It then calls the sticker overlay method whose number matches
 * the position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

public class ToolItemClickListener implements AdapterView.OnItemClickListener
{
    public final Activity_ImageEditor editor;

    public ToolItemClickListener(Activity_ImageEditor editor) {

        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        editor.styleAdapter.setSelectedIndex(i);
        editor.styleAdapter.notifyDataSetChanged();
        // Only positions 0 through 5 map to a tool; any other position updates the highlight but
        // applies nothing.
        if (i == 0)
        {
            editor.stickerOverlay.applyTool0();
        }
        else if (i == 1)
        {
            editor.stickerOverlay.applyTool1();
        }
        else if (i == 2)
        {
            editor.stickerOverlay.applyTool2();
        }
        else if (i == 3)
        {
            editor.stickerOverlay.applyTool3();
        }
        else if (i == 4)
        {
            editor.stickerOverlay.applyTool4();
        }
        else if (i == 5)
        {
            editor.stickerOverlay.applyTool5();
        }
    }
}
