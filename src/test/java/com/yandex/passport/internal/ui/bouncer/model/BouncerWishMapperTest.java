/*
 * Tests BouncerWishMapper.map, which turns a wish and the current BouncerState into a
 * BouncerAction, or into null. `state` builds a state in which only the UI state and the offered
 * accounts vary, so each test isolates those two inputs. Back from the loading screen with one
 * account offered must show the chooser with that list. Back from the chooser, or with no
 * accounts, must cancel, and adding an account before any request is known yields null.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a screen's wish becomes in the bouncer model: back returns to the chooser while there is one. */
@RunWith(RobolectricTestRunner.class)
public class BouncerWishMapperTest {

    /**
     * Account store fixture. Its event reporter and flags feed the mapper's AccountReporter, and
     * the one account saved into it, uid 42, is the account offered below.
     */
    private final AccountsSaverTest store = new AccountsSaverTest();
    private final BouncerWishMapper mapper = new BouncerWishMapper(new AccountReporter(store.eventReporter(), new ReportingFeature(store.flags())));
    private final LoginProperties request = BouncerActivityTest.request();
    /**
     * One offered account; back from the loading screen needs a non-empty list to return to the
     * chooser.
     */
    private final List<BouncerAccountModel> accounts = Collections.singletonList(
            new BouncerAccountModel.AccountModel(BouncerActivityTest.save(store, 42, "alice")));

    private BouncerState state(UiState ui, List<BouncerAccountModel> offered) {
        // Only the request and the offered list vary; the empty map, the null and the two false
        // flags stay fixed in every test.
        BouncerParameters parameters = new BouncerParameters(request, offered, Collections.emptyMap(), null, false, false);
        // Result Idle, with the trailing 1 and null fixed, so the UI state and accounts alone
        // decide the answer.
        return new BouncerState(ui, BouncerResult.Idle.INSTANCE, request, parameters, 1, null);
    }

    @Test
    public void backFromTheLoginGoesToTheChooserWithItsAccounts() {
        // Loading(false, false) stands for the login screen reached from the chooser.
        BouncerAction action = mapper.map(state(new UiState.Loading(false, false), accounts), BouncerWish.BackBouncerWish.INSTANCE);

        // The message is the actual action, so a failure shows what the mapper returned instead.
        assertTrue(String.valueOf(action), action instanceof BouncerAction.ShowRoundabout);
        assertEquals(accounts, ((BouncerAction.ShowRoundabout) action).roundabout.accounts);
    }

    @Test
    public void backFromTheChooserOrWithoutAccountsCancels() {
        BouncerAction fromChooser = mapper.map(state(new UiState.Roundabout(request, accounts), accounts), BouncerWish.BackBouncerWish.INSTANCE);
        // The same UI state as the first test but with an empty list, so the account count alone
        // turns the answer into cancelling.
        BouncerAction noAccounts = mapper.map(state(new UiState.Loading(false, false), Collections.emptyList()), BouncerWish.BackBouncerWish.INSTANCE);

        // The casts throw ClassCastException if the mapper answered with any other action type.
        assertSame(BouncerResult.Cancelled.INSTANCE, ((BouncerAction.OnResult) fromChooser).bouncerResult);
        assertSame(BouncerResult.Cancelled.INSTANCE, ((BouncerAction.OnResult) noAccounts).bouncerResult);
    }

    @Test
    public void addingAnAccountBeforeTheRequestIsKnownAsksNothing() {
        // A default-built state carries no request yet.
        assertNull(mapper.map(new BouncerState(), BouncerWish.AddNewAccountBouncerWish.INSTANCE));
    }
}
