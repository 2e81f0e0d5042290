/*
 * Tests that the challenge page's answer reaches an opened bouncer and changes its model state.
 * answer stores one account, opens the bouncer, and starts a ChallengeContinuation on the wish
 * source's scope with a stub page whose result is a deferred it controls. It then completes the
 * deferred and polls until the state is PASSED or the result is no longer Idle. A true answer
 * should leave the state PASSED with an Idle result, and false should finish the bouncer.
 */
package com.yandex.passport.internal.ui.bouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.ui.bouncer.model.ChallengeState;
import com.yandex.passport.internal.ui.common.web.WebData;

import java.lang.reflect.Proxy;
import java.util.function.Predicate;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The challenge page's answer goes back to the bouncer model: passed routes again, failed ends the bouncer. */
@RunWith(RobolectricTestRunner.class)
public class BouncerChallengeTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own empty store.
     */
    private final AccountsSaverTest store = new AccountsSaverTest();

    @SuppressWarnings("unchecked")
    private static WebData<Boolean> page(CompletableDeferred<Boolean> answer) {
        // The proxy answers only getResult, returning the deferred, and every other WebData method
        // returns null.
        return (WebData<Boolean>) Proxy.newProxyInstance(WebData.class.getClassLoader(), new Class<?>[]{WebData.class},
                (proxy, method, args) -> method.getName().equals("getResult") ? answer : null);
    }

    private BouncerState answer(boolean passed) throws Exception {
        MasterAccount alice = BouncerActivityTest.save(store, 42, "alice");
        BouncerActivity activity = BouncerActivityTest.open(store, BouncerActivityTest.request());
        BouncerModel model = activity.viewModel.loginModelComponent.getModel();
        CompletableDeferred<Boolean> answer = CompletableDeferredKt.CompletableDeferred(null);

        // The continuation receives the wish source, alice's uid and the stub page whose result is
        // still pending.
        kotlinx.coroutines.i_2.b(activity.wishSource.coroutineScope, null,
                new ChallengeContinuation(activity.wishSource, alice.uid, page(answer), null), 3);
        answer.complete(passed);
        // The predicate stops at whichever outcome comes first. A Finished result counts because
        // it is not Idle.
        Predicate<BouncerState> answered = state -> state.challengeState == ChallengeState.PASSED
                || state.result != BouncerResult.Idle.INSTANCE;
        long deadline = System.currentTimeMillis() + 10_000;
        // This uses the same ten-second, 20 ms polling as open. A timeout passes silently, and the
        // assertions then report the state that was reached.
        while (!answered.test(model.actions.getValue()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return model.actions.getValue();
    }

    @Test
    public void aPassedChallengeIsMarkedPassed() throws Exception {
        BouncerState state = answer(true);

        assertEquals(ChallengeState.PASSED, state.challengeState);
        assertSame(BouncerResult.Idle.INSTANCE, state.result);
    }

    @Test
    public void aFailedChallengeFinishesTheBouncer() throws Exception {
        assertSame(BouncerResult.Finished.INSTANCE, answer(false).result);
    }
}
