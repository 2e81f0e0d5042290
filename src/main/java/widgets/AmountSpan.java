/*
 * Replaces a span of text with the same text followed by " / ". It reserves width for the extra
 * space, slash and space, so the layout leaves room for what is drawn.
 */
package widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import runtime.Intrinsics;

public final class AmountSpan extends ReplacementSpan {
    public final StringBuilder builder = new StringBuilder();

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter("paint", paint);
        Intrinsics.checkNotNullParameter("text", charSequence);
        // The width is two spaces plus a slash plus the span text, matching the " / " suffix
        // drawn. For example, with a 5px space, a 6px slash and 40px of text, the span claims
        // 56px, truncated to an int.
        return (int) (paint.measureText(" ", 0, 1) * 2 + paint.measureText("/", 0, 1) + paint.measureText(charSequence, i, i2));
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        Intrinsics.checkNotNullParameter("canvas", canvas);
        Intrinsics.checkNotNullParameter("text", charSequence);
        Intrinsics.checkNotNullParameter("paint", paint);
        // The builder is shared across draws, so it is cleared before each use. Without that, text
        // from earlier draws would pile up.
        StringBuilder sb = this.builder;
        sb.setLength(0);
        this.builder.append(charSequence.subSequence(i, i2)).append(" / ");
        StringBuilder sb2 = this.builder;
        // i4 is the baseline y the framework passes, so the text sits on the line just as
        // unreplaced text would.
        canvas.drawText(sb2, 0, sb2.length(), f, (float) i4, paint);
    }
}
