package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

/**
 * The paint brush drawing view. Finger strokes are drawn in the current colour, size and style
 * into a bitmap of the view's size; in erase mode a stroke clears what it crosses instead.
 */
public class StickerOverlay extends View {
    // same order as ColorAdapter: list position i is b_color_(i+1)
    public static final int[] COLORS = {
            R.color.b_color_1, R.color.b_color_2, R.color.b_color_3, R.color.b_color_4, R.color.b_color_5,
            R.color.b_color_6, R.color.b_color_7, R.color.b_color_8, R.color.b_color_9, R.color.b_color_10,
            R.color.b_color_11, R.color.b_color_12, R.color.b_color_13, R.color.b_color_14, R.color.b_color_15
    };

    /**
     * Null until the first non-zero size, so clear and stroke commits need a laid-out view.
     */
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    // the stroke in progress and its paint; it is committed to the bitmap on finger up
    public Path path = new Path();
    public Paint paint;
    public Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    public float lastX, lastY;

    // Defaults match the first entry of each list: colour 0, size 2, tool 0.
    public int color;
    public float brushSize = 2f;
    public int tool;
    public boolean erase;

    public StickerOverlay(Context context) {
        super(context);
        color = getResources().getColor(COLORS[0]);
        paint = makePaint();
    }

    public void setPaintColor(int index) {
        // index must be 0 to 14. Like size, tool and erase, the colour takes effect from the next
        // stroke, because the paint is built on finger down.
        color = getResources().getColor(COLORS[index]);
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public void setErase(boolean erase) {
        this.erase = erase;
    }

    // empties the drawing
    public void clear() {
        bitmap.eraseColor(Color.TRANSPARENT);
        path.reset();
        invalidate();
    }

    // plain stroke
    public void applyTool0() {
        tool = 0;
    }

    // soft edge
    public void applyTool1() {
        tool = 1;
    }

    // glow
    public void applyTool2() {
        tool = 2;
    }

    // emboss
    public void applyTool3() {
        tool = 3;
    }

    // dashed
    public void applyTool4() {
        tool = 4;
    }

    // dotted
    public void applyTool5() {
        tool = 5;
    }

    // The paint for a new stroke, from the current colour, size, tool and erase mode.
    public Paint makePaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(brushSize);
        p.setColor(color);
        if (erase) {
            // CLEAR ignores the colour and tool: the stroke makes pixels transparent.
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            return p;
        }
        switch (tool) {
            case 1:
                // Example: size 8 gives a 4 px soft edge.
                p.setMaskFilter(new BlurMaskFilter(brushSize / 2f, BlurMaskFilter.Blur.NORMAL));
                break;
            case 2:
                p.setMaskFilter(new BlurMaskFilter(brushSize, BlurMaskFilter.Blur.SOLID));
                break;
            case 3:
                // Light comes from (1, 1, 1), with ambient 0.4, specular 6 and a blur of a quarter
                // of the size.
                p.setMaskFilter(new EmbossMaskFilter(new float[]{1f, 1f, 1f}, 0.4f, 6f, brushSize / 4f));
                break;
            case 4:
                // butt caps, so the gaps stay as long as the intervals say
                p.setStrokeCap(Paint.Cap.BUTT);
                // Example: size 4 gives 12 px dashes with 8 px gaps.
                p.setPathEffect(new DashPathEffect(new float[]{brushSize * 3f, brushSize * 2f}, 0f));
                break;
            case 5:
                Path dot = new Path();
                dot.addCircle(0f, 0f, brushSize / 2f, Path.Direction.CW);
                // Dots are as wide as the brush, one every two widths, so each gap is one dot
                // wide. Tools outside 1 to 5 draw a plain stroke.
                p.setPathEffect(new PathDashPathEffect(dot, brushSize * 2f, 0f, PathDashPathEffect.Style.TRANSLATE));
                break;
        }
        return p;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // a zero size (e.g. a collapsed container) cannot hold a bitmap; keep the old drawing
        if (w == 0 || h == 0) {
            return;
        }
        // The old drawing is copied at the top-left without scaling, so a smaller size crops it.
        Bitmap resized = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(resized);
        if (bitmap != null) {
            bitmapCanvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }
        bitmap = resized;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A layer of its own, so an erasing stroke clears only this view's pixels, not the image below.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // The live stroke is drawn with its own paint, so an erasing stroke already clears while
        // the finger moves.
        canvas.drawPath(path, paint);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                paint = makePaint();
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint with the last point as control, which smooths corners.
                // Example: last (0, 0), now (10, 0) ends the curve at (5, 0).
                path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Closes the gap the midpoints leave, then commits the stroke to the bitmap and
                // empties the live path.
                path.lineTo(x, y);
                bitmapCanvas.drawPath(path, paint);
                path.reset();
                break;
        }
        invalidate();
        return true;
    }
}
