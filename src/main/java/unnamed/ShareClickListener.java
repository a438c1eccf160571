/*
 * Shares the image saved by the share screen when its view is tapped, reading the activity's
 * imagePath at click time and passing it to ShareUtils.share.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ShareImage;

public class ShareClickListener implements View.OnClickListener
{
    public final Activity_ShareImage activity;

    public ShareClickListener(Activity_ShareImage activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ShareUtils.share(this.activity.imagePath);
    }
}
