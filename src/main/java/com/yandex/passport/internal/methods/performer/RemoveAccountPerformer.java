/*
 * Removes an account by uid, but only when the hosting application is allowed to. Permission comes
 * from the package name of the accounts factory's context matching an entry of ALLOWED_PACKAGES,
 * or failing that, from the passport_accounts_remove_allowed boolean resource. The decision is
 * reported as an APPLICATION_REMOVE_ACCOUNT event before it is enforced, so denied attempts are
 * recorded too. A denial throws PassportErrorException, and a grant delegates to removeAccount.
 */
package com.yandex.passport.internal.methods.performer;

import android.content.Context;

import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsUtils;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsFactory;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.api.exception.PassportErrorException;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.Map;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class RemoveAccountPerformer extends Lambda implements Function2 {

    public static final RemoveAccountPerformer INSTANCE = new RemoveAccountPerformer();

    public RemoveAccountPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            ProviderDependencies providerDependencies = (ProviderDependencies) obj;
            MethodCall methodCall = (MethodCall) obj2;
            Intrinsics.checkNotNullParameter("$this$legacyPerformer", providerDependencies);
            Intrinsics.checkNotNullParameter("it", methodCall);

            Uid uid = ((MethodCall.RemoveAccountMethod) methodCall).param.value;
            AccountsFactory accountsFactory = providerDependencies.accountsRetriever;
            accountsFactory.getClass();
            Intrinsics.checkNotNullParameter("uid", uid);

            Context context = accountsFactory.context;
            // This is the package of the context held by the factory, not the package of any
            // remote caller.
            String packageName = context.getPackageName();
            boolean allowed = false;
            for (String str2 : AccountsFactory.ALLOWED_PACKAGES) {
                Intrinsics.checkNotNullExpressionValue("callingPackageName", packageName);
                // The comparison is exact and case-sensitive because ignoreCase is false, and the
                // loop stops at the first match.
                if (StringsKt.equals(packageName, str2, false)) {
                    allowed = true;
                    break;
                }
            }
            if (!allowed) {
                // The resource is consulted only when no allowed package matched, so a listed
                // package is allowed whatever the resource says.
                allowed = context.getResources().getBoolean(com.yandex.passport.R.bool.passport_accounts_remove_allowed);
            }

            EventReporter2 eventReporter2 = accountsFactory.eventReporter;
            Map newParams = AnalyticsUtils.newParams(eventReporter2);
            // The decision is stored in the event parameters as the string "true" or "false".
            newParams.put("allowed", String.valueOf(allowed));

            AnalyticsEvent.LocalEvent localEvent = AnalyticsEvent.LocalEvent.APPLICATION_REMOVE_ACCOUNT;
            eventReporter2.reporter.report(localEvent, newParams);

            if (!allowed) {
                // Like every other throwable here, this exception leaves through sneakyThrow
                // unchanged.
                throw new PassportErrorException("Unauthorized attempt to remove account.");
            }
            accountsFactory.removeAccount(uid, true, 2);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
