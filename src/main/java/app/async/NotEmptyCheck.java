/*
 * Singleton function reference to Kotlin's isNotEmpty on CharSequence, with invoke doing the same
 * length test directly; an empty string gives false, while a string of spaces gives true because
 * nothing is trimmed.
 */
package app.async;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class NotEmptyCheck extends FunctionReferenceImpl implements Function1 {
    public static final NotEmptyCheck INSTANCE = new NotEmptyCheck();

    public NotEmptyCheck() {
        super(1, kotlin.text.StringsKt.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        Intrinsics.f("p0", p0);
        return p0.length() > 0;
    }
}
