/*
 * Fetches the person profile for the uid in the method call, passing the call's boolean flag on to
 * the provider's helper, and returns it. Internal failures are translated into public Passport
 * exceptions. The outer catch with rethrow$ lets those checked exceptions leave invoke without a
 * throws clause.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.PassportFailedResponseException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.entities.PersonProfile;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.FailedResponseException;
import com.yandex.passport.internal.provider.ProviderDependencies;

import java.io.IOException;

import org.json.JSONException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncAccountPerformer extends Lambda<PersonProfile> implements Function2<ProviderDependencies, MethodCall.GetPersonProfileMethod, PersonProfile> {
    public static final SyncAccountPerformer INSTANCE = new SyncAccountPerformer();

    public SyncAccountPerformer() {
        super(2);
    }

    @Override
    public final PersonProfile invoke(ProviderDependencies providerDependencies, MethodCall.GetPersonProfileMethod getPersonProfileMethod) {
        try {
            ProviderDependencies providerDependencies2 = providerDependencies;
            MethodCall.GetPersonProfileMethod it = getPersonProfileMethod;
            Intrinsics.checkNotNullParameter(providerDependencies2, "$this$legacyPerformer");
            Intrinsics.checkNotNullParameter(it, "it");
            Uid uid = it.uid.value;
            // Unboxing throws NullPointerException if the flag's value is null.
            boolean booleanValue = it.flag.value.booleanValue();
            try {
                return providerDependencies2.helper.getPersonProfile(uid, booleanValue);
            } catch (InvalidTokenException unused) {
                // The original InvalidTokenException is dropped and only the public exception is
                // thrown.
                throw new PassportAccountNotAuthorizedException();
            } catch (JSONException | IOException e) {
                // JSON and I/O failures are wrapped, so the cause stays attached.
                throw new PassportIOException(e);
            } catch (FailedResponseException e2) {
                // Only the message of a failed response is kept; any other exception passes
                // through unchanged.
                throw new PassportFailedResponseException(e2.getMessage());
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable with its real type, checked or not.
        throw (T) thrown;
    }
}
