/*
 * Gathers the performer for each sloth command, plus the SlothParams and the perform
 * configuration, into one holder whose final fields the command layer reads. The nested
 * BoundPerformer turns a CommandPerformer2, which needs SlothParams on every call, into a
 * CommandPerformer. It does this by storing the params once and passing them on each
 * performCommand call. Instances are built by CommandPerformersProvider, which supplies the
 * arguments in constructor order.
 */
package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.command.performers.CloseCommandPerformer;
import com.yandex.passport.sloth.command.performers.ConditionsMetReportCommandPerformer;
import com.yandex.passport.sloth.command.performers.DismissCommandPerformer;
import com.yandex.passport.sloth.command.performers.FinishWithUrlCommandPerformer;
import com.yandex.passport.sloth.command.performers.HintCredentialPickerCommandPerformer;
import com.yandex.passport.sloth.command.performers.ReadyCommandPerformer;
import com.yandex.passport.sloth.command.performers.SamlSsoAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.ShowDebugInfoCommandPerformer;
import com.yandex.passport.sloth.command.performers.SocialAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.StorePhoneNumberCommandPerformer;
import com.yandex.passport.sloth.command.performers.SubmitParamsCommandPerformer;
import com.yandex.passport.sloth.command.performers.UnitResultCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;
import ii.Intrinsics;

public final class CommandPerformers {
    /**
     * Field names follow the command rather than the performer class. close holds a
     * DismissCommandPerformer, chooseAccount a CloseCommandPerformer, and deletedAccountAuth a
     * SubmitParamsCommandPerformer, so look performers up by field, not by class name.
     */
    public final DismissCommandPerformer close;
    public final SubmitParamsCommandPerformer deletedAccountAuth;
    public final FinishWithUrlCommandPerformer finishWithUrl;
    public final CloseCommandPerformer chooseAccount;
    public final ReadyCommandPerformer ready;
    public final ConditionsMetReportCommandPerformer sendMetrics;
    public final ShowDebugInfoCommandPerformer showDebugInfo;
    public final SamlSsoAuthCommandPerformer samlSsoAuth;
    public final HintCredentialPickerCommandPerformer requestPhoneNumberHint;
    public final StorePhoneNumberCommandPerformer storePhoneNumber;
    public final SocialAuthCommandPerformer socialAuth;
    public final UnitResultCommandPerformer stub;
    public final SlothParams params;
    public final SlothPerformConfiguration slothPerformConfiguration;

    /**
     * Adapter holding a CommandPerformer2 and the SlothParams it needs, so callers pass only the
     * data and the continuation.
     */
    public static final class BoundPerformer<D> implements CommandPerformer<D> {
        public final CommandPerformer2<D> handler;
        public final SlothParams params;

        public BoundPerformer(SlothParams slothParams, CommandPerformer2<D> handler) {
            Intrinsics.f("params", slothParams);
            this.params = slothParams;
            this.handler = handler;
        }

        /**
         * Delegates straight to the wrapped handler, inserting the params captured at
         * construction. The handler's return value, a result or a suspension marker, is passed
         * back unchanged.
         */
        @Override
        public Object performCommand(D data, kotlin.coroutines.Continuation<? super CommandResult<SlothCommand, CommandError>> continuation) {
            return this.handler.performCommand(this.params, data, continuation);
        }
    }

    /**
     * Parameter order differs from the field declaration order. CommandPerformersProvider.get
     * passes values in exactly this order, and every parameter has a distinct type, so a
     * reordering that is not mirrored there fails to compile.
     */
    public CommandPerformers(SlothParams slothParams, SlothPerformConfiguration slothPerformConfiguration, UnitResultCommandPerformer stub, DismissCommandPerformer close, ReadyCommandPerformer ready, ConditionsMetReportCommandPerformer sendMetrics, ShowDebugInfoCommandPerformer showDebugInfo, SocialAuthCommandPerformer socialAuth, CloseCommandPerformer chooseAccount, SamlSsoAuthCommandPerformer samlSsoAuth, HintCredentialPickerCommandPerformer requestPhoneNumberHint, StorePhoneNumberCommandPerformer storePhoneNumber, FinishWithUrlCommandPerformer finishWithUrl, SubmitParamsCommandPerformer deletedAccountAuth) {
        // Every argument is handed to Intrinsics.f with its parameter name before any field is
        // assigned, so all of those calls run before the holder is filled.
        Intrinsics.f("params", slothParams);
        Intrinsics.f("slothPerformConfiguration", slothPerformConfiguration);
        Intrinsics.f("stub", stub);
        Intrinsics.f("close", close);
        Intrinsics.f("ready", ready);
        Intrinsics.f("sendMetrics", sendMetrics);
        Intrinsics.f("showDebugInfo", showDebugInfo);
        Intrinsics.f("socialAuth", socialAuth);
        Intrinsics.f("chooseAccount", chooseAccount);
        Intrinsics.f("samlSsoAuth", samlSsoAuth);
        Intrinsics.f("requestPhoneNumberHint", requestPhoneNumberHint);
        Intrinsics.f("storePhoneNumber", storePhoneNumber);
        Intrinsics.f("finishWithUrl", finishWithUrl);
        Intrinsics.f("deletedAccountAuth", deletedAccountAuth);
        this.params = slothParams;
        this.slothPerformConfiguration = slothPerformConfiguration;
        this.stub = stub;
        this.close = close;
        this.ready = ready;
        this.sendMetrics = sendMetrics;
        this.showDebugInfo = showDebugInfo;
        this.socialAuth = socialAuth;
        this.chooseAccount = chooseAccount;
        this.samlSsoAuth = samlSsoAuth;
        this.requestPhoneNumberHint = requestPhoneNumberHint;
        this.storePhoneNumber = storePhoneNumber;
        this.finishWithUrl = finishWithUrl;
        this.deletedAccountAuth = deletedAccountAuth;
    }
}
