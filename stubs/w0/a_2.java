// preferencesDataStore's default produceMigrations lambda ({ listOf() }) under a shrunk name.
package w0;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1<Context, List<u0.d_2<x0.d_2>>> {
    public static final a_2 c = new a_2();

    @Override
    public List<u0.d_2<x0.d_2>> invoke(Context context) {
        return Collections.emptyList();
    }
}
