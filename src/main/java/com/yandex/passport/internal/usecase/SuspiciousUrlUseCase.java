/*
 * Builds a SuspiciousUrlAction for a stored account. It finds the account by uid in a fresh
 * snapshot, picks the BrowserClient for the account's environment, and fills
 * SuspiciousUrlProperties with the uid, the client's browser URL and a TLD taken from the UI
 * locale. PersonProfileHelper turns those properties into the profile URI. The result is a Result
 * holding the action, which pairs that URI's string with the client's delete-SMS URI and the
 * environment, or a failure when the uid is unknown or building the action throws.
 */
package com.yandex.passport.internal.usecase;

import android.net.Uri;

import java.util.Locale;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.BrowserClient;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.SuspiciousUrlProperties;
import com.yandex.passport.internal.ui.suspicious.SuspiciousUrlAction;
import com.yandex.passport.internal.common.TldResolver;
import domain.ResultUseCase;
import kotlinbase.Result;
import kotlin.coroutines.Continuation;
import kotlininternal.Intrinsics;
import kotlin.ResultKt;

/**
 * Uses to get url for suspicious account
 */
public final class SuspiciousUrlUseCase extends ResultUseCase {

    /**
     * The uid of the account to build the url for
     */
    public static final class Params {

        public final Uid uid;

        public Params(Uid uid) {
            this.uid = uid;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;
            Params params = (Params) o;
            if (!Intrinsics.areEqual(this.uid, params.uid)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Consistent with equals, which compares only uid.
            return this.uid.hashCode();
        }

        @Override
        public final String toString() {
            return "Params(uid=" + this.uid + ')';
        }
    }

    public final AccountsRetriever accountsRetriever;

    public final ClientChooser clientChooser;

    public final UiLanguageProvider uiLanguageProvider;

    public final TldResolver tldResolver;

    public final PersonProfileHelper personProfileHelper;

    public SuspiciousUrlUseCase(DispatcherProvider coroutineDispatchers,
                                AccountsRetriever accountsRetriever,
                                ClientChooser clientChooser,
                                UiLanguageProvider uiLanguageProvider,
                                TldResolver tldResolver,
                                PersonProfileHelper personProfileHelper) {
        // Selects the default dispatcher that run() is executed on.
        super(coroutineDispatchers.getDefaultDispatcher());
        Intrinsics.checkNotNullParameter("coroutineDispatchers", coroutineDispatchers);
        Intrinsics.checkNotNullParameter("accountsRetriever", accountsRetriever);
        Intrinsics.checkNotNullParameter("clientChooser", clientChooser);
        Intrinsics.checkNotNullParameter("uiLanguageProvider", uiLanguageProvider);
        Intrinsics.checkNotNullParameter("tldResolver", tldResolver);
        Intrinsics.checkNotNullParameter("personProfileHelper", personProfileHelper);

        this.accountsRetriever = accountsRetriever;
        this.clientChooser = clientChooser;
        this.uiLanguageProvider = uiLanguageProvider;
        this.tldResolver = tldResolver;
        this.personProfileHelper = personProfileHelper;
    }

    @Override
    public final Object run(Object o, Continuation continuation) {
        Params params = (Params) o;

        Uid targetUid = params.uid;
        // retrieve() is outside any try, so an exception from it propagates instead of becoming a
        // failed Result.
        AccountsSnapshot accountsSnapshot = accountsRetriever.retrieve();
        MasterAccount targetAccount = accountsSnapshot.getAccountByUid(targetUid);

        // An unknown uid comes back as a failed Result whose message includes the uid, rather than
        // being thrown.
        if (targetAccount == null) {
            String errorMessage = "Account with uid " + targetUid + " not found";
            return new Result(ResultKt.createFailure(new Exception(errorMessage)));
        }

        // The stored account's uid supplies the environment, which selects the client below and is
        // carried into the action.
        Environment environment = targetAccount.getUid().environment;
        BrowserClient client = clientChooser.getClient(environment);
        Locale locale = uiLanguageProvider.getLocale();
        SuspiciousUrlProperties.Builder properties2 = new SuspiciousUrlProperties.Builder();
        properties2.setUid(targetAccount.getUid());
        properties2.browserUrl = client.getBrowserUrl();
        // The locale field receives the TLD string that TldResolver.getTld derives from the UI
        // locale, not the Locale itself.
        properties2.locale = TldResolver.getTld(locale);
        SuspiciousUrlProperties properties = properties2.build();
        // Properties and the profile URI are built before the try, so only toString,
        // getDeleteSmsUrl and the action constructor can produce a failed Result here.
        Uri uri = personProfileHelper.getProfileUri(properties);
        Object failure;
        try {
            String url = uri.toString();
            Intrinsics.checkNotNullExpressionValue("this.toString()", url);
            Uri deleteSmsUrl = client.getDeleteSmsUrl();
            SuspiciousUrlAction action = new SuspiciousUrlAction(url, deleteSmsUrl, environment);
            // On success this variable holds the action itself, which the Result wraps as its
            // value.
            failure = action;
        } catch (Throwable e) {
            failure = ResultKt.createFailure(e);
        }
        return new Result(failure);
    }
}
