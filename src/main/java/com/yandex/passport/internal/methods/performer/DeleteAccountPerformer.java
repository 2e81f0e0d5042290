/*
 * Deletes the account of the uid carried by a delete-account call through the provider helper, and
 * returns Unit when that succeeds. Helper failures are turned into the public exceptions below.
 * The outer catch rethrows every throwable unchanged, even though invoke declares none.
 */
package com.yandex.passport.internal.methods.performer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.io.IOException;
import org.json.JSONException;
import com.yandex.passport.api.exception.MissingMasterTokenException;
import com.yandex.passport.api.exception.WrappedPassportException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.provider.ProviderDependencies;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountPerformer extends Lambda implements Function2 {
    public static final DeleteAccountPerformer INSTANCE = new DeleteAccountPerformer();

    public DeleteAccountPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            ProviderDependencies providerDependencies = (ProviderDependencies) obj;
            MethodCall methodCall = (MethodCall) obj2;
            Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
            Intrinsics.checkNotNullParameter(methodCall, "it");
            // A call of any other kind fails this cast with ClassCastException.
            Uid uid = ((MethodCall.DeleteAccountMethod) methodCall).uid.value;
            try {
                providerDependencies.helper.deleteAccount(uid);
            } catch (InvalidTokenException unused) {
                // The missing-master-token exception here names the uid, so callers can tell which
                // account's token failed.
                throw new MissingMasterTokenException(uid);
            } catch (NetworkResponseException e3) {
                // Only the message of a backend error response survives.
                throw new WrappedPassportException(e3.getMessage());
            } catch (IOException e) {
                // I/O and JSON failures both map to PassportIOException, with the cause kept.
                throw new PassportIOException(e);
            } catch (JSONException e2) {
                throw new PassportIOException(e2);
            }
            // Unit is returned only after deleteAccount returns without throwing.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through invoke without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
