/*
 * Mutable 2D float vector with chainable setters, in-place normalization and a static helper for
 * the signed angle between two directions.
 */
package unnamed;

public class Vector2 {
    public float x;
    public float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void normalize() {
        // A zero vector has magnitude 0, and the divisions then turn both components into NaN.
        float magnitude = (float)Math.sqrt(x*x + y*y);
        x /= magnitude;
        y /= magnitude;
    }

    @Override
    public String toString() {
        // Four decimals, formatted with the default locale's decimal separator.
        return String.format("(%.4f, %.4f)", x, y);
    }

    public Vector2 setFrom(Vector2 vector2) {
        x = vector2.getX();
        y = vector2.getY();
        return this;
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    // Signed angle in degrees from start to end; both vectors are normalized in place
    public static float angleBetween(Vector2 start, Vector2 end) {
        start.normalize();
        end.normalize();
        // The atan2 difference is converted to degrees and not wrapped. Start at 170° and end at
        // -170° gives -340, not 20.
        return (float)((Math.atan2(end.getY(), end.getX()) - Math.atan2(start.getY(), start.getX())) * 180 / Math.PI);
    }
}
