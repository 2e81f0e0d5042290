/*
 * Turns a get-account-management-url call into the profile URL that the provider helper builds for
 * the call's uid. Each checked failure of the helper becomes a public API exception. The outer
 * catch rethrows everything through rethrowUnchecked.
 */
package com.yandex.passport.internal.methods.performer;

import kotlin.jvm.functions.Function2;
import java.io.IOException;
import org.json.JSONException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.WrappedPassportException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.provider.ProviderDependencies;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Legacy performer that gets the account's profile page, opened signed in, for a uid from the helper.
 */
public final class FetchAccountPerformer extends Lambda implements Function2 {
    /**
     * The function holds no state, so one shared instance serves every call.
     */
    public static final FetchAccountPerformer INSTANCE = new FetchAccountPerformer();

    public FetchAccountPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            ProviderDependencies providerDependencies = (ProviderDependencies) obj;
            MethodCall methodCall = (MethodCall) obj2;
            Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
            Intrinsics.checkNotNullParameter(methodCall, "it");
            // The call's param carries the uid; a call of another kind fails this cast.
            Uid uid = ((MethodCall.GetAccountManagementUrlMethod) methodCall).param.value;
            try {
                return providerDependencies.helper.buildProfileUrl(uid);
            } catch (IOException e) {
                throw new PassportIOException(e);
            } catch (JSONException e2) {
                throw new PassportIOException(e2);
            } catch (InvalidTokenException e3) {
                // Unlike the other legacy performers here, this one reports an invalid token as an
                // I/O error, not as a missing master token.
                throw new PassportIOException(e3);
            } catch (NetworkResponseException e4) {
                // A backend error response is reduced to its message text.
                throw new WrappedPassportException(e4.getMessage());
            }
        } catch (Throwable thrown) {
            // Exceptions raised above also pass through here and leave unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through invoke without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
