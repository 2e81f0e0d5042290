// Stands for members of the Kotlin runtime merged into one class: kotlin.ResultKt (O, m), kotlin.io.CloseableKt (k), CoroutineScope (d),
// kotlinx.coroutines.channels.ChannelKt (b), kotlinx.serialization.SerializersKt (D) and the marginEnd setter of a
// ViewGroup.MarginLayoutParams (H).
package o9;

import android.view.ViewGroup;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.reflect.KType;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

public final class c1_2 {
    private c1_2() {
    }

    // f: kotlin.collections.CollectionsKt.toList.
    public static <T> java.util.List<T> f(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    public static void O(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // The failure value of a result box (uh.k_2.a_2, which callers test with instanceof).
    @SuppressWarnings("unchecked")
    public static <T> T m(Throwable exception) {
        return (T) new uh.k_2.a_2(exception);
    }

    public static CoroutineScope d(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void k(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    // Channel(capacity) with the default overflow and no undelivered-element handler.
    public static <E> Channel<E> b(int capacity, int unused, int mask) {
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }

    public static KSerializer<Object> D(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }

    public static void H(ViewGroup.MarginLayoutParams params, int margin) {
        params.setMarginEnd(margin);
    }
}
