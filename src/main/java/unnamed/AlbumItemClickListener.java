/*
 * Handles a tap on an album grid cell by switching the owning album activity from its grid to a
 * preview of the chosen image. It reads the selected position from the adapter, decodes that file
 * into the preview image, stores a file Uri for it on the activity, then asks the activity to show
 * the selection. The holder supplies both the activity and the path list that the position
 * indexes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_MyAlbum;

import java.io.File;

public class AlbumItemClickListener implements View.OnClickListener
{
    public final Activity_MyAlbum.AlbumAdapter gridAdapter;
    public final Activity_MyAlbum.AlbumHolder albumHolder;

    public AlbumItemClickListener(Activity_MyAlbum.AlbumHolder albumHolder, Activity_MyAlbum.AlbumAdapter gridAdapter) {

        this.albumHolder = albumHolder;
        this.gridAdapter = gridAdapter;
    }

    @Override
    public void onClick(View v)
    {

        // The position comes from the adapter, not the clicked view, so it has to line up with the
        // holder's imagePaths list.
        int selectedPosition = gridAdapter.getSelectedPosition();

        albumHolder.activity.selectedPosition = selectedPosition;
        // The preview and done button appear and the grid is removed from layout.
        albumHolder.activity.previewLayout.setVisibility(View.VISIBLE);
        albumHolder.activity.doneButton.setVisibility(View.VISIBLE);
        albumHolder.activity.gridLayout.setVisibility(View.GONE);
        // decodeFile returns null for an unreadable file, which leaves the preview blank.
        Bitmap myBitmap = BitmapFactory.decodeFile(albumHolder.imagePaths.get(selectedPosition));
        albumHolder.activity.previewImage.setImageBitmap(myBitmap);

        albumHolder.activity.selectedUri = Uri.fromFile(new File(albumHolder.imagePaths.get(selectedPosition)));
        if (albumHolder.activity.selectedUri == null)
        {
            Log.e("wrong Uri:", "Please send the image uri.");
            albumHolder.activity.finish();
        }
        else
        {
            albumHolder.activity.showSelectedImage();
        }
    }
}
