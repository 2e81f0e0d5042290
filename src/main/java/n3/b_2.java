// Artist drawable: a drawable painted by its artist; b and c are the intrinsic width and height, -1 for none.
package n3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class b_2<A extends e_2> extends Drawable {
    public final A a;
    /**
     * Both b and c start at -1, which Android reads as no intrinsic size, so until they are set
     * the host alone decides the drawable's size.
     */
    public int b = -1;
    public int c = -1;

    public b_2(A artist) {
        this.a = artist;
    }

    @Override
    public void draw(Canvas canvas) {
        // Each draw passes the current bounds to the artist, so the artist must scale its picture
        // to them. The drawable keeps no picture of its own.
        a.draw(canvas, getBounds());
    }

    @Override
    public int getIntrinsicWidth() {
        return b;
    }

    @Override
    public int getIntrinsicHeight() {
        return c;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the artist paints, so the framework always composites
        // whatever lies beneath the drawable.
        return PixelFormat.TRANSLUCENT;
    }
}
