/*
 * Reacts to a tap in the editor's color list by marking that position selected in the color
 * adapter and redrawing the list. It then passes the same position to the sticker overlay as its
 * paint color.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

public class PaintColorClickListener implements AdapterView.OnItemClickListener
{
    public final Activity_ImageEditor editor;

    public PaintColorClickListener(Activity_ImageEditor editor) {

        this.editor = editor;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        editor.colorAdapter.setSelectedIndex(position);
        editor.colorAdapter.notifyDataSetChanged();


        editor.stickerOverlay.setPaintColor(position);

    }
}
