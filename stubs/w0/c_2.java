// androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate under a shrunk name (its getValue is inlined at
// the caller); the store's name was inlined by the shrinker too.
package w0;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class c_2 {
    public final String a;
    public final Function1<Context, List<u0.d_2<x0.d_2>>> b;
    public final CoroutineScope c;
    public final Object d = new Object();
    public volatile x0.b_2 e;

    public c_2(Function1<Context, List<u0.d_2<x0.d_2>>> produceMigrations, CoroutineScope scope) {
        this.a = "passport";
        this.b = produceMigrations;
        this.c = scope;
    }
}
