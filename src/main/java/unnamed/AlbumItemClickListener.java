package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_MyAlbum;

import java.io.File;

/**
 * Opens the tapped album image in the preview pane and hands its file URI to the activity; the
 * grid is hidden while the preview shows.
 */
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

        // The position comes from the adapter's selection, not from the clicked view, so the
        // adapter must record the selection before this runs.
        int selectedPosition = gridAdapter.getSelectedPosition();

        albumHolder.this$0.selectedPosition = selectedPosition ;
        // 0 is View.VISIBLE and 8 is View.GONE, so the preview and done button appear and the grid
        // is removed from layout.
        albumHolder.this$0.previewLayout.setVisibility(0);
        albumHolder.this$0.doneButton.setVisibility(0);
        albumHolder.this$0.gridLayout.setVisibility(8);
        // decodeFile returns null for an unreadable file, which leaves the preview image empty
        // without throwing.
        Bitmap myBitmap = BitmapFactory.decodeFile((String) Activity_MyAlbum.AlbumHolder.getImagePaths(albumHolder).get(selectedPosition));
        albumHolder.this$0.previewImage.setImageBitmap(myBitmap);

        Activity_MyAlbum.setSelectedUri(albumHolder.this$0, Uri.fromFile(new File((String) Activity_MyAlbum.AlbumHolder.getImagePaths(albumHolder).get(selectedPosition))));
        // If no URI was recorded the activity closes instead of showing a preview.
        if (Activity_MyAlbum.getImageUri(albumHolder.this$0) == null)
        {
            Log.e("wrong Uri:", "Please send the image uri.");
            albumHolder.this$0.finish();
        }
        else
        {
            albumHolder.this$0.showSelectedImage();
        }
    }
}
