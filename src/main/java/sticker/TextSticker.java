/*
 * Keeps the text, colour and alignment in a TextPaint and builds a StaticLayout from them. Width,
 * height and drawing all read that layout and build it on first use. The setters do not rebuild
 * it, so after a change the caller must call resizeText() again or the old layout stays in use.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/** A text sticker: setText, setTextColor and setTextAlign, then resizeText() lays it out at its size. */
public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    public TextSticker(Context context) {
        paint.setColor(Color.BLACK);
        // The default size is 24sp converted to pixels with the display metrics; for example, 72px
        // at a scale of 3.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, context.getResources().getDisplayMetrics()));
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /** Lays the text out on lines as wide as its longest line. */
    public TextSticker resizeText() {
        // Starting at 1 keeps the layout width positive even for empty text.
        int width = 1;
        // Each line is measured separately. For example, lines of 120.2px and 80px give a width of
        // 121, so the longest line fits without wrapping.
        for (String line : text.split("\n")) width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(alignment).build();
        return this;
    }

    @Override
    public int getWidth() {
        if (layout == null) resizeText();
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        if (layout == null) resizeText();
        return layout.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (layout == null) resizeText();
        layout.draw(canvas);
    }
}
