/*
 * Takes the uid and PersonProfile from an update-person-profile call and hands both to the
 * provider helper's updatePersonProfile; nothing from the helper reaches the caller. Each checked
 * failure is mapped once below. The outer catch lets every throwable out unchanged through
 * rethrowUnchecked.
 */
package com.yandex.passport.internal.methods.performer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.io.IOException;
import org.json.JSONException;
import com.yandex.passport.api.exception.MissingMasterTokenException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.WrappedPassportException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.entities.PersonProfile;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.provider.ProviderDependencies;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Legacy performer that sends the person profile of a uid's account, translating helper failures into public
 * Passport exceptions and returning Unit.
 */
public final class SaveAccountPerformer extends Lambda implements Function2 {
    /**
     * The function keeps no state, so one shared instance serves every call.
     */
    public static final SaveAccountPerformer INSTANCE = new SaveAccountPerformer();

    public SaveAccountPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            ProviderDependencies providerDependencies = (ProviderDependencies) obj;
            MethodCall methodCall = (MethodCall) obj2;
            Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
            Intrinsics.checkNotNullParameter(methodCall, "it");
            MethodCall.UpdatePersonProfileMethod saveAccountMethod = (MethodCall.UpdatePersonProfileMethod) methodCall;
            Uid uid = saveAccountMethod.uid.value;
            // The profile parameter is cast to PersonProfile, so a value of another type fails
            // here, before the helper is called.
            PersonProfile accountData = (PersonProfile) saveAccountMethod.profile.value;
            try {
                providerDependencies.helper.updatePersonProfile(uid, accountData);
            } catch (InvalidTokenException unused) {
                // An invalid token is reported as a missing master token without the uid, unlike
                // the delete performer, which names it.
                throw new MissingMasterTokenException();
            } catch (JSONException e) {
                // JSON and I/O failures both become PassportIOException wrapping the cause.
                throw new PassportIOException(e);
            } catch (IOException e2) {
                throw new PassportIOException(e2);
            } catch (NetworkResponseException e3) {
                // A backend error response keeps only its message.
                throw new WrappedPassportException(e3.getMessage());
            }
            // Reached only when updatePersonProfile returns without throwing.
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
