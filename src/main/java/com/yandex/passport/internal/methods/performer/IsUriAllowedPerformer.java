/*
 * Asks the helper utilities to accept authorization in a track, using the uid and track URI
 * carried by an accept-auth-in-track call, and returns the helper's boolean answer boxed. Checked
 * helper failures become public API exceptions. The outer catch passes every throwable on
 * unchanged through rethrowUnchecked.
 */
package com.yandex.passport.internal.methods.performer;

import android.net.Uri;
import kotlin.jvm.functions.Function2;
import java.io.IOException;
import org.json.JSONException;
import com.yandex.passport.api.exception.MissingMasterTokenException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.WrappedPassportException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.provider.ProviderDependencies;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class IsUriAllowedPerformer extends Lambda implements Function2 {
    public static final IsUriAllowedPerformer INSTANCE = new IsUriAllowedPerformer();

    public IsUriAllowedPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            ProviderDependencies providerDependencies = (ProviderDependencies) obj;
            MethodCall methodCall = (MethodCall) obj2;
            Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
            Intrinsics.checkNotNullParameter(methodCall, "it");
            // Only an AcceptAuthInTrackMethod passes this cast; any other call fails with
            // ClassCastException.
            MethodCall.AcceptAuthInTrackMethod isUriAllowedMethod = (MethodCall.AcceptAuthInTrackMethod) methodCall;
            Uid uid = isUriAllowedMethod.uid.value;
            Uri uri = isUriAllowedMethod.trackUri.value;
            try {
                // Boolean.valueOf boxes the answer because invoke must return an Object.
                return Boolean.valueOf(providerDependencies.helperUtils.acceptAuthInTrack(uid, uri));
            } catch (JSONException e) {
                // JSON and I/O failures both map to PassportIOException with the cause kept.
                throw new PassportIOException(e);
            } catch (IOException e2) {
                throw new PassportIOException(e2);
            } catch (NetworkResponseException e3) {
                // Only the message of the backend error response is kept.
                throw new WrappedPassportException(e3.getMessage());
            } catch (InvalidTokenException unused) {
                // An invalid token is reported as a missing master token, without naming the uid.
                throw new MissingMasterTokenException();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through invoke without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
