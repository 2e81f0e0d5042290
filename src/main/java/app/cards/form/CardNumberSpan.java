/*
 * Replacement span that paints the covered text followed by a spaced slash separator.
 */
package app.cards.form;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class CardNumberSpan extends ReplacementSpan {
    public final StringBuilder textBuilder = new StringBuilder();

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The builder is reused across draws and cleared first, so covered text "12" is painted as
        // "12 / " with no leftovers.
        this.textBuilder.setLength(0);
        this.textBuilder.append(text.subSequence(start, end)).append(" / ");
        canvas.drawText(this.textBuilder, 0, this.textBuilder.length(), x, (float) y, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reports the width draw actually paints: the covered text plus two space widths and one
        // slash width, each measured separately.
        return (int) (paint.measureText(" ", 0, 1) * 2 + paint.measureText("/", 0, 1) + paint.measureText(text, start, end));
    }
}
