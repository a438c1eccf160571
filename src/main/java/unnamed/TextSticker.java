package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * The text sticker: one line of text centred over an optional background drawable. The box is
 * the background's size, widened when the text needs more room; with no background it is the
 * text's size plus a margin.
 */
public class TextSticker extends StickerItem {
    public String text;
    public Drawable background;
    public TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public int width;
    public int height;

    public TextSticker(Context context, String text, Drawable background) {
        this.text = text;
        this.background = background;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp, so density 2 gives 64 px text and a 32 px margin.
        paint.setTextSize(32f * density);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int margin = (int) (16f * density);
        // For example, at density 2 a text measuring 100.4 px rounds up to 101, plus 2 × 32 margin
        // = 165 px wide.
        width = (int) Math.ceil(paint.measureText(text)) + 2 * margin;
        height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * margin;
        if (background != null) {
            // A background can only enlarge the box, never shrink it below what the text needs.
            width = Math.max(width, background.getIntrinsicWidth());
            height = Math.max(height, background.getIntrinsicHeight());
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (background != null) {
            // The background is stretched to the box, which exceeds its intrinsic size when the
            // text is wider.
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // baseline that puts the middle of the glyphs on the middle of the box
        float baseline = height / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, width / 2f, baseline, paint);
    }
}
