// Stands for the image loader's ImageRequest; a_2 is its Builder (c data, d target, m transformations, n transition, D/E placeholder; M, N, O the resolved lifecycle, size and scale, reset by the callers).
package s2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

import app.image.BitmapFilter;
import bolt.target.ImageViewTarget;

public final class g_2 {
    public final Context context;
    public final Object data;
    public final ImageViewTarget target;
    public final List<? extends BitmapFilter> transformations;
    public final w2.a_2.a_3 transition;
    public final int placeholderRes;
    public final Drawable placeholder;

    g_2(a_2 builder) {
        this.context = builder.a;
        this.data = builder.c;
        this.target = builder.d;
        this.transformations = builder.m != null ? builder.m : Collections.emptyList();
        this.transition = builder.n;
        this.placeholderRes = builder.D;
        this.placeholder = builder.E;
    }

    public Drawable placeholder() {
        if (placeholder != null || placeholderRes == 0) {
            return placeholder;
        }
        return context.getDrawable(placeholderRes);
    }

    public static final class a_2 {
        public final Context a;
        public Object c;
        public ImageViewTarget d;
        public List<? extends BitmapFilter> m;
        public w2.a_2.a_3 n;
        public int D;
        public Drawable E;
        public Object M;
        public Object N;
        public int O;

        public a_2(Context context) {
            this.a = context;
        }

        public g_2 a() {
            return new g_2(this);
        }
    }
}
