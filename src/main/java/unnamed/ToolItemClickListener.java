package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Maps list positions 0 to 5 to the six toolbox tools; any other position only updates the
 * highlight.
 */
public class ToolItemClickListener implements AdapterView.OnItemClickListener
{
    public final Activity_ImageEditor editor;

    public ToolItemClickListener(Activity_ImageEditor editor) {

        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        // The highlight is updated and redrawn before the tool runs, so the selection shows even
        // if the tool changes the layout.
        editor.toolAdapter.setSelectedItem(i);
        editor.toolAdapter.notifyDataSetChanged();
        if (i == 0)
        {
            editor.toolbox.applyTool0();
        }
        else if (i == 1)
        {
            editor.toolbox.applyTool1();
        }
        else if (i == 2)
        {
            editor.toolbox.applyTool2();
        }
        else if (i == 3)
        {
            editor.toolbox.applyTool3();
        }
        else if (i == 4)
        {
            editor.toolbox.applyTool4();
        }
        else if (i == 5)
        {
            editor.toolbox.applyTool5();
        }
    }
}
