package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * A sticker of Custom_StickerView: its content is drawn in the box (0, 0, width, height), which
 * the matrix places, scales and turns on the view. flipped mirrors the content inside its box.
 */
public abstract class StickerItem {
    public Matrix matrix = new Matrix();
    public boolean flipped = false;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content in the sticker's own box. */
    public abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        // Paired with restore, so this sticker's matrix and flip do not carry over to the next
        // sticker drawn.
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            // Applied after the matrix, so the mirror turns about the box's own centre and the
            // sticker stays in place.
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /** The box's corners on the view: left-top, right-top, left-bottom, right-bottom (x, y pairs). */
    public float[] getCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** True when the view point (x, y) falls inside the turned and scaled box. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            // A matrix that cannot be inverted, such as one scaled to zero, hits nothing.
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
