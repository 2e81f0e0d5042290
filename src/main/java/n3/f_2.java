// Path artist: fills the path data of a vector image, scaled from its viewport to the bounds, with one colour.
package n3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.graphics.PathParser;

public final class f_2 extends e_2 {
    /** Context the resources are read from. */
    public final Context c;
    /** Viewport of the path data. */
    public RectF f;
    /** Path data, in the syntax of a vector drawable. */
    public String d;
    /** Colour resource of the fill. */
    public int b;
    /**
     * A single anti-aliased paint is reused across draws, and only its colour is reset each time.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public f_2(Context context) {
        this.c = context;
    }

    @Override
    public void draw(Canvas canvas, Rect bounds) {
        if (d == null) {
            return;
        }
        // The path is parsed fresh on every draw and then transformed in place, so every draw
        // starts again from the raw path data.
        Path path = PathParser.createPathFromPathData(d);
        // Without a viewport the bounds act as their own viewport, which gives an identity
        // transform. For example, viewport 0,0,24,24 drawn into bounds 0,0,48,96 with FILL scales
        // x by 2 and y by 4, stretching the path rather than keeping its aspect ratio.
        RectF viewport = f != null ? f : new RectF(bounds);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(viewport, new RectF(bounds), Matrix.ScaleToFit.FILL);
        path.transform(matrix);
        // A colour resource of 0 means none was set, and the fill falls back to opaque black.
        paint.setColor(b != 0 ? c.getColor(b) : 0xff000000);
        canvas.drawPath(path, paint);
    }
}
