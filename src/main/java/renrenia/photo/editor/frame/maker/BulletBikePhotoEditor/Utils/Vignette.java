package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import unnamed.VignetteParcelCreator;

/**
 * Shows an image with a darkened oval edge. The strength sets how dark the edge gets and the size
 * how far the clear oval reaches; the paint alpha scales the whole edge (0 hides it).
 */
public class Vignette extends ImageViewTouch {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix shaderMatrix = new Matrix();
    /** 0 to 100. */
    public int strength = 50;
    /** 0 to 100: the share of the half-diagonal that stays clear. */
    public int size = 50;

    public Vignette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaintAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public void setStrength(int strength) {
        this.strength = strength;
        invalidate();
    }

    public void setVignetteSize(int size) {
        this.size = size;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // A circle of radius 1 stretched to the view's half-diagonals: the clear part is an oval.
        float inner = Math.min(size / 100f, 0.99f);
        int edge = Color.argb(strength * 255 / 100, 0, 0, 0);
        RadialGradient gradient = new RadialGradient(0, 0, 1, new int[]{Color.TRANSPARENT, Color.TRANSPARENT, edge},
                new float[]{0, inner, 1}, Shader.TileMode.CLAMP);
        shaderMatrix.setScale(w * 0.7072f, h * 0.7072f);
        shaderMatrix.postTranslate(w / 2f, h / 2f);
        gradient.setLocalMatrix(shaderMatrix);
        int alpha = paint.getAlpha();
        paint.setShader(gradient);
        paint.setAlpha(alpha);
        canvas.drawRect(0, 0, w, h, paint);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        VignetteSettings settings = new VignetteSettings(super.onSaveInstanceState());
        settings.strength = strength;
        settings.size = size;
        return settings;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        VignetteSettings settings = (VignetteSettings) state;
        super.onRestoreInstanceState(settings.getSuperState());
        strength = settings.strength;
        size = settings.size;
    }

    /** The strength and size kept across a state save. */
    public static class VignetteSettings extends View.BaseSavedState {
        public static final Parcelable.Creator<VignetteSettings> CREATOR = new VignetteParcelCreator();
        public int strength;
        public int size;

        public VignetteSettings(Parcelable superState) {
            super(superState);
        }

        public VignetteSettings(Parcel in) {
            super(in);
            strength = in.readInt();
            size = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(strength);
            out.writeInt(size);
        }
    }
}
