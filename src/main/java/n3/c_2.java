// Artist builder: the block given to an ArtistBlock (n3.d_2) leaves its artist in b.
package n3;

import android.content.Context;

public final class c_2 {
    public final Context a;
    /**
     * Holds null until d_2.invoke assigns the artist it built.
     */
    public e_2 b;

    public c_2(Context context) {
        this.a = context;
    }
}
