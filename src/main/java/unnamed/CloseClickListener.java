/*
 * Closes the share screen when its view is tapped by finishing the Activity_ShareImage it was
 * built with.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ShareImage;

public class CloseClickListener implements View.OnClickListener
{
    public final Activity_ShareImage activity;

    public CloseClickListener(Activity_ShareImage activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
