/*
 * An ImageView that fills its parent and fits its content centred; both setters replace whatever
 * image it showed before.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows the editor's photo: first the loaded image, then each filtered or adjusted version.
 */
public class FilterView extends ImageView {
    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the aspect ratio, so the whole photo stays visible, with margins on the
        // shorter side.
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void loadImage(Context context, Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void setFilterProgress(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
