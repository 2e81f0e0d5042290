/*
 * Push commands each turn into a registration action through createAction. The one subtype here
 * keeps a context and an account. createAction wraps the account in an action object.
 * createRemoveIntent separately builds an Intent aimed at PassportPushRegistrationService, with
 * extras that carry the command type and that account.
 */
package com.yandex.passport.internal.push;

import android.content.Context;
import android.content.Intent;

import androidx.core.os.BundleKt;
import com.yandex.passport.internal.account.PassportAccount;

import intents.IntentFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public abstract class PushCommand {
    public abstract PassportPushRegistrationUseCase.PushRegistrationAction createAction();

    public static final class RemoveAccountPushCommand extends PushCommand {
        public final Context context;

        public final PassportAccount masterAccount;

        public RemoveAccountPushCommand(Context context, PassportAccount masterAccount) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            // masterAccount is stored without a null check here; the check is deferred to
            // createRemoveIntent.
            this.masterAccount = masterAccount;
        }

        @Override
        public final PassportPushRegistrationUseCase.PushRegistrationAction createAction() {
            return new PassportPushRegistrationUseCase.PushRegistrationAction.RegisterAccountAction(masterAccount);
        }

        public final Intent createRemoveIntent() {
            int requestCode = PassportPushRegistrationService.requestCode;
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            PassportAccount masterAccount = this.masterAccount;
            // Throws if the command was built with a null account, so a remove intent is never
            // built without an account.
            Intrinsics.checkNotNullParameter(masterAccount, "masterAccount");
            return IntentFactory.create(context, PassportPushRegistrationService.class, BundleKt.bundleOf(new Pair[]{new Pair<>("intent_type", "remove"), new Pair<>("master_account", masterAccount)}));
        }
    }
}
