/*
 * Calls the suspend function LoadAccountsMiddleware.loadAccounts from Java. One account, uid 42,
 * is saved into a fresh store through AccountsSaver, then loadAccounts runs twice under
 * runBlocking: once with the account's name as login hint and once without. Both calls list the
 * one stored account, but only the call with the hint selects it and marks the request as a
 * relogin.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.features.ChildrenInfoFeature;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters;
import com.yandex.passport.internal.usecase.GetChildrenByParentNameUseCase;
import com.yandex.passport.internal.usecase.LoadAccountsUseCase;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadAccountsMiddlewareTest {

    /**
     * A production-filtered request. The login hint is set as a builder field, and null means no
     * hint.
     */
    private static LoginProperties request(String loginHint) {
        LoginProperties.Builder builder = new LoginProperties.Builder()
                .setFilter(new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build());
        builder.loginHint = loginHint;
        return builder.build();
    }

    @Test
    public void loginRequestLoadsTheStoredAccountsAndFindsTheRequestedOne() throws Exception {
        AccountsSaverTest store = new AccountsSaverTest();
        // User info JSON for uid 42 whose display name and login are both alice.
        String body = "{\"uid\":42,\"display_name\":\"alice\",\"primary_alias_type\":1,\"avatar_url\":\"\",\"machine_readable_login\":\"alice\"}";
        // `save` returns the stored account; its name becomes the hint below and its uid is
        // checked in the results.
        MasterAccount saved = new AccountsSaver(store.updater, store.retriever, store.reporter).save(MasterAccount.create(Environment.PRODUCTION,
                new MasterToken("token-42"), UserInfo.UserInfoFactory.create(body, null, 0L), new Stash(Collections.emptyMap()), null),
                new AnalyticsEvent.Event("test"), true);
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        // LoadAccountsUseCase reads the store's retriever, so it sees the account saved above. The
        // children use case gets a database helper and the store's flags.
        LoadAccountsMiddleware middleware = new LoadAccountsMiddleware(new LoadAccountsUseCase(dispatchers, store.retriever),
                new GetChildrenByParentNameUseCase(dispatchers, new PassportDatabaseHelper(RuntimeEnvironment.getApplication()),
                        new ChildrenInfoFeature(store.flags())));

        // A suspend function called from Java: the lambda receives the continuation and passes it
        // as the last argument, and runBlocking blocks until the result is ready.
        BouncerParameters byLogin = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> middleware.loadAccounts(new BouncerAction.LoadAccounts(request(saved.name)), continuation));
        assertEquals(1, byLogin.accounts.size());
        // The single listed model is the saved account.
        assertEquals(saved.uid, ((BouncerAccountModel.AccountModel) byLogin.accounts.get(0)).account.getUid());
        // The hint, the saved account's name, selects that same account.
        assertEquals(saved.uid, byLogin.selectedAccount.getUid());
        assertTrue(byLogin.isRelogin);

        // The same call with no hint.
        BouncerParameters plain = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> middleware.loadAccounts(new BouncerAction.LoadAccounts(request(null)), continuation));
        assertEquals(1, plain.accounts.size());
        // The stored account is still listed, but the request is not treated as a relogin.
        assertFalse(plain.isRelogin);
    }
}
