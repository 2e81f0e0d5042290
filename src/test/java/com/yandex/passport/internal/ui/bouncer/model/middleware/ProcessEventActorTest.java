/*
 * Drives ProcessEventActor from Java. `process` connects the flow returned by
 * ProcessEventActor().a to a shared action flow and a state flow, collects its output into a list,
 * emits each event wrapped as ProcessEvent, then cancels. A success event must become VerifyResult
 * carrying the account, login action, response and the phone held in state. Back must cancel, an
 * unknown social code must give an Error, Start must give a native Fallback that can go back to
 * the chooser, and SocialConfigAuth must give a Fallback with an external request.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvent;
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters;
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.ui.bouncer.model.UiState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import slab.SuspendBlock;

@RunWith(RobolectricTestRunner.class)
public class ProcessEventActorTest {
    /**
     * Production-filtered request shared by the states built below.
     */
    private final LoginProperties properties = new LoginProperties.Builder()
            .setFilter(new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build();
    /**
     * Uid 7 account with token "t" and an empty stash, used both in events and in offered
     * parameters.
     */
    private final MasterAccount account = MasterAccount.create(Environment.PRODUCTION, new MasterToken("t"),
            UserInfo.create("{\"uid\":7,\"display_name\":\"u7\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", null, 0L),
            new Stash(Collections.emptyMap()), null);

    /**
     * Returns the actions produced for the given events, in order.
     */
    private List<BouncerAction> process(BouncerState state, BouncerEvent... events) {
        // Replay 0 and a buffer of 16 that suspends on overflow. `tryEmit` returns true while the
        // buffer has room, but with no subscriber the value is dropped, so collection must already
        // be running.
        MutableSharedFlow<BouncerAction> actions = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
        // The state the actor is given alongside the actions.
        MutableStateFlow<BouncerState> stateFlow = StateFlowKt.MutableStateFlow(state);
        List<BouncerAction> out = new ArrayList<>();
        // Appends every action. It returns Unit because a Java lambda implementing a suspend
        // function must return a value.
        FlowCollector<BouncerAction> collector = (action, continuation) -> {
            out.add(action);
            return kotlin.Unit.INSTANCE;
        };
        // An unconfined dispatcher with UNDISPATCHED start runs collection on this thread up to
        // its first suspension, so it is subscribed before the first `tryEmit`. `out` is read
        // right after `cancel`, so each event has to be handled during its emit.
        kotlinx.coroutines.Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                new SuspendBlock(continuation -> new ProcessEventActor().a(actions, stateFlow).collect(collector, continuation), null));
        // Each event is wrapped as ProcessEvent. The assertion fails if the buffer is full.
        for (BouncerEvent event : events) {
            assertTrue(actions.tryEmit(new BouncerAction.ProcessEvent(event)));
        }
        // Stops collecting. The list is returned with whatever was handled so far.
        job.cancel(null);
        return out;
    }

    @Test
    public void webLoginGoesToVerificationWithThePhoneEnteredThere() {
        // Default state copied with the request and the phone string that the success result must
        // carry back.
        BouncerState state = BouncerState.copy(new BouncerState(), null, null, properties, null, 0, "+70001112233", 0x1B);
        // Success event with the account, its uid, login action 3, the response string and null.
        List<BouncerAction> out = process(state, new BouncerEvent.Success(account, account.getUid(), 3, "response", null));
        // The first output is VerifyResult. Its result must hold the same account instance, the
        // action and response from the event, and the phone from the state.
        BouncerResult.Success success = ((BouncerAction.VerifyResult) out.get(0)).bouncerResult;
        assertSame(account, success.masterAccount);
        assertEquals(3, success.loginAction);
        assertEquals("response", success.additionalActionResponse);
        assertEquals("+70001112233", success.phoneNumber);
    }

    @Test
    public void backCancelsAndAnUnknownSocialNetworkIsAnError() {
        // Default state, and two events whose answers come out in the same order.
        List<BouncerAction> out = process(new BouncerState(), BouncerEvent.BackPressed.INSTANCE, new BouncerEvent.SocialConfigAuth("xx"));
        assertSame(BouncerResult.Cancelled.INSTANCE, ((BouncerAction.OnResult) out.get(0)).bouncerResult);
        // "xx" is not a known social code, so the second answer is an Error action.
        assertTrue(out.get(1) instanceof BouncerAction.Error);
    }

    @Test
    public void goingNativeKeepsTheChooserToComeBackTo() {
        // Parameters offering the uid 7 account, with the last flag true.
        BouncerParameters parameters = new BouncerParameters(properties,
                Collections.singletonList(new BouncerAccountModel.AccountModel(account)), Collections.emptyMap(), null, false, true);
        // State that carries those parameters.
        BouncerState state = BouncerState.copy(new BouncerState(), null, null, properties, parameters, 0, null, 0x33);
        List<BouncerAction> out = process(state, BouncerEvent.Start.INSTANCE, new BouncerEvent.SocialConfigAuth("gg"));
        UiState.Fallback fallback = ((BouncerAction.Fallback) out.get(0)).fallback;
        // Start gives a native fallback that can go back, because the parameters offer an account,
        // and it lists that account's MasterAccount.
        assertTrue(fallback.forceNative);
        assertTrue(fallback.canGoBack);
        assertEquals(Collections.singletonList(account), fallback.masterAccounts);
        UiState.Fallback social = ((BouncerAction.Fallback) out.get(1)).fallback;
        // The social answer carries an external auth request and is not forced native.
        assertTrue(social.externalAuthRequest != null && !social.forceNative);
    }
}
