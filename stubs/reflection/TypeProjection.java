// Stand-in for kotlin.reflect.KTypeProjection where its companion is read with a marker field beside it.
package reflection;

import kotlin.reflect.KTypeProjection;

public final class TypeProjection {
    public static final KTypeProjection.Companion Companion = KTypeProjection.Companion;
    public static final int initMarker = 0;

    private TypeProjection() {
    }
}
