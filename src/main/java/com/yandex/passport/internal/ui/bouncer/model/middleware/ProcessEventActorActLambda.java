/*
 * Body of ProcessEventActor.act: maps the single BouncerEvent inside a ProcessEvent action to the
 * next BouncerAction, using the current BouncerState. g builds a fresh instance for each call,
 * stores the action and the state in L$0 and L$1, and runs o. o then picks one branch by the
 * event's type. Back-press, restart, errors, open-url, phone-entry and deleted-account events each
 * map directly to a result or follow-up action. Start and the two social events go through
 * ProcessEventActor.access$act, and a success event becomes a VerifyResult.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.api.exception.PassportHostProcessedException;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvent;
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.ui.zentavio.ExternalRequest;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventActor$act$1", f = "ProcessEventActor.kt", l = {}, m = "invokeSuspend")
public final class ProcessEventActorActLambda extends bi.i_2 implements hi.q_2<Object, Object, Object, Object> {
    public BouncerAction.ProcessEvent L$0;
    public BouncerState L$1;
    public final ProcessEventActor this$0;

    public ProcessEventActorActLambda(ProcessEventActor processEventActor, kotlin.coroutines.Continuation<? super ProcessEventActorActLambda> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = processEventActor;
    }

    // Each invocation gets its own instance, so the L$0 and L$1 fields are never shared between
    // concurrent calls.
    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        BouncerAction.ProcessEvent processEvent = (BouncerAction.ProcessEvent) obj;
        BouncerState bouncerState = (BouncerState) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        ProcessEventActorActLambda processEventActorActLambda = new ProcessEventActorActLambda(this.this$0, continuation);
        processEventActorActLambda.L$0 = processEvent;
        processEventActorActLambda.L$1 = bouncerState;
        return processEventActorActLambda.o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        o9.c1_2.O(obj);
        BouncerAction.ProcessEvent processEvent = this.L$0;
        BouncerState state = this.L$1;
        BouncerEvent event = processEvent.event;
        // BackPressed and Restart are singletons compared with ii.l_2.a, while the other events
        // are matched by type with instanceof.
        if (ii.l_2.a(event, BouncerEvent.BackPressed.INSTANCE)) {
            return new BouncerAction.OnResult(BouncerResult.Cancelled.INSTANCE);
        }
        if (ii.l_2.a(event, BouncerEvent.Restart.INSTANCE)) {
            return BouncerAction.Idle.INSTANCE;
        }
        if (event instanceof BouncerEvent.Start) {
            // Start calls access$act with no external request and true for its flag.
            return ProcessEventActor.access$act(this.this$0, state, null, true, 2);
        }
        if (event instanceof BouncerEvent.Success) {
            BouncerEvent.Success success = (BouncerEvent.Success) event;
            PassportAccount account = success.account;
            int loginAction = success.loginAction;
            String phoneNumber = success.additionalActionResponse;
            if (phoneNumber == null) {
                phoneNumber = null;
            }
            // The phone number stored in the state wins over the event's own. For example, state
            // "X" and event "Y" give "X", while a null state number gives "Y".
            String phoneNumber2 = state.phoneNumber;
            return new BouncerAction.VerifyResult(new BouncerResult.Success(
                account,
                null,
                loginAction,
                null,
                phoneNumber,
                phoneNumber2 == null ? success.phoneNumber : phoneNumber2,
                null,
                72
            ));
        } else if (event instanceof BouncerEvent.SocialAuth) {
            // Wraps the event name in an ExternalRequest.Url and passes it to access$act with
            // false and 4.
            return ProcessEventActor.access$act(this.this$0, state, new ExternalRequest.Url(((BouncerEvent.SocialAuth) event).name), false, 4);
        } else {
            if (event instanceof BouncerEvent.SocialConfigAuth) {
                String name2 = ((BouncerEvent.SocialConfigAuth) event).name;
                // Looks the name up in ProcessEventActor.providers. If the name is missing, no
                // SocialConfiguration is built, and the event becomes an Error action whose
                // message carries the unknown name.
                LoginProviderType provider = ProcessEventActor.providers.get(name2);
                SocialConfiguration create = provider != null ? SocialConfiguration.SocialConfigurationFactory.create(provider, null) : null;
                return create != null ? ProcessEventActor.access$act(this.this$0, state, new ExternalRequest.Social(create), false, 4) : new BouncerAction.Error("ProcessEventActor", "Unknown social config " + name2, null);
            } else if (event instanceof BouncerEvent.Errors) {
                // PassportHostProcessedException.fromErrors turns the event's error list into a
                // single exception, which is reported as the final result.
                return new BouncerAction.OnResult(new BouncerResult.Exception(PassportHostProcessedException.Companion.fromErrors(((BouncerEvent.Errors) event).errors)));
            } else {
                if (event instanceof BouncerEvent.PhoneNumberEntered) {
                    // Only forwards the entered number as a StorePhoneNumber action, and this
                    // actor does not touch the state.
                    return new BouncerAction.StorePhoneNumber(((BouncerEvent.PhoneNumberEntered) event).number);
                }
                if (event instanceof BouncerEvent.OpenUrl) {
                    BouncerEvent.OpenUrl openUrl = (BouncerEvent.OpenUrl) event;
                    return new BouncerAction.OnResult(new BouncerResult.OpenUrl(openUrl.url, openUrl.purpose));
                } else if (event instanceof BouncerEvent.DeletedAccount) {
                    // Turns the deleted account's uid into a DeletedAccountAuth action.
                    return new BouncerAction.DeletedAccountAuth(((BouncerEvent.DeletedAccount) event).uid);
                } else {
                    // Reached only for a BouncerEvent type not covered above, so adding a new
                    // event type needs a new branch here.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
        }
    }
}
