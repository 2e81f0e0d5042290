/*
 * Returns the debug JSON string produced by the provider's utils. A JSONException while building
 * it is logged and rethrown as PassportErrorException. The outer catch and rethrow$ let checked
 * exceptions leave invoke without a throws clause.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.exception.PassportErrorException;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.legacy.LegacyLogger;

import org.json.JSONException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GetDebugJsonPerformer extends Lambda<String> implements Function2<ProviderDependencies, MethodCall.GetDebugJsonMethod, String> {
    public static final GetDebugJsonPerformer INSTANCE = new GetDebugJsonPerformer();

    public GetDebugJsonPerformer() {
        super(2);
    }

    @Override
    public final String invoke(ProviderDependencies providerDependencies, MethodCall.GetDebugJsonMethod getDebugJsonMethod) {
        try {
            ProviderDependencies providerDependencies2 = providerDependencies;
            MethodCall.GetDebugJsonMethod it = getDebugJsonMethod;
            Intrinsics.checkNotNullParameter(providerDependencies2, "$this$legacyPerformer");
            Intrinsics.checkNotNullParameter(it, "it");
            try {
                // Exceptions other than JSONException propagate unchanged through the outer catch.
                String a = providerDependencies2.utils.getDebugJson();
                return a;
            } catch (JSONException e) {
                LegacyLogger.d("getDebugJSon()", e);
                throw new PassportErrorException(e);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown with its real type.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
