// The artist of an ArtistDrawable (n3.b_2): draws a picture into the bounds it is given.
package n3;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class e_2 {
    /**
     * Called on every draw with the drawable's current bounds, which can change between calls.
     */
    public abstract void draw(Canvas canvas, Rect bounds);
}
