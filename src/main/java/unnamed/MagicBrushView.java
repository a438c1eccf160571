package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

import java.util.ArrayList;

/**
 * Magic brush: along the finger's path it stamps the editor's four decorations (decor1,
 * decor2Rotated, decor3, decor4, in turn), one every SPACING px, centred on the path.
 * Touch is on from creation until setIs_touch("false"); then touches pass to the views below.
 */
public class MagicBrushView extends View {
    // distance in px between two stamped decorations
    public static final float SPACING = 50f;

    // Counted across the current view; the editor resets both when a style is picked.
    public static int touchCount, drawCount;

    public final Activity_ImageEditor editor;
    /**
     * Any value other than "false", including null, leaves touch on.
     */
    public String is_touch = "true";

    // stamped decorations and their centres, in drawing order
    public ArrayList<Bitmap> marks = new ArrayList<>();
    public ArrayList<float[]> centres = new ArrayList<>();
    public float lastX, lastY;
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public MagicBrushView(Activity_ImageEditor editor) {
        super(editor);
        this.editor = editor;
    }

    public void setIs_touch(String isTouch) {
        is_touch = isTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ("false".equals(is_touch)) {
            return false;
        }
        // Counts every handled event, not strokes: moves and ups are counted too.
        touchCount++;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new stroke stamps at the finger and restarts the spacing there, not from where the
            // last stroke ended.
            stamp(event.getX(), event.getY());
        } else {
            // historical points first, so a fast move still gets evenly spaced decorations
            for (int i = 0; i < event.getHistorySize(); i++) {
                walkTo(event.getHistoricalX(i), event.getHistoricalY(i));
            }
            walkTo(event.getX(), event.getY());
        }
        invalidate();
        return true;
    }

    // stamps at every SPACING px on the straight line from the last stamp to (x, y)
    public void walkTo(float x, float y) {
        // Example: last stamp at (0, 0), finger at (120, 0) stamps at 50 and 100. The 20 px left
        // over carries into the next move, because lastX stays at 100.
        float dx = x - lastX, dy = y - lastY;
        float distance = (float) Math.hypot(dx, dy);
        while (distance >= SPACING) {
            float step = SPACING / distance;
            stamp(lastX + dx * step, lastY + dy * step);
            dx = x - lastX;
            dy = y - lastY;
            distance -= SPACING;
        }
    }

    public void stamp(float x, float y) {
        Bitmap mark;
        // drawCount is static, so the four-decoration cycle carries on across strokes and views
        // until the editor resets it.
        switch (drawCount % 4) {
            case 0:
                mark = Activity_ImageEditor.decor1;
                break;
            case 1:
                mark = editor.decor2Rotated;
                break;
            case 2:
                mark = Activity_ImageEditor.decor3;
                break;
            default:
                mark = Activity_ImageEditor.decor4;
                break;
        }
        drawCount++;
        marks.add(mark);
        centres.add(new float[]{x, y});
        lastX = x;
        lastY = y;
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < marks.size(); i++) {
            Bitmap mark = marks.get(i);
            float[] c = centres.get(i);
            // Offsets by half the size to centre the mark: a 40 px mark at x = 100 starts at 80.
            canvas.drawBitmap(mark, c[0] - mark.getWidth() / 2f, c[1] - mark.getHeight() / 2f, paint);
        }
    }
}
