/*
 * Starts push registration work for an account in one of two ways. A JobIntentService job is
 * enqueued only when the flag for subscribing without a service is off and the permission check
 * through the permission manager's context passes. Otherwise, it reports the enqueue and launches
 * a coroutine on the IO dispatcher in the global scope. Both paths carry the same push command,
 * built from the context and the account.
 */
package com.yandex.passport.internal.push;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.yandex.passport.common.permission.PermissionManager;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.PassportFlags;
import com.yandex.passport.internal.properties.AuthProperties;

import androidx.core.content.ContextCompat;
import kotlinx.coroutines.GlobalScope;
import payment.kit.PermissionAndBankNames;

public final class PushSubscriptionLauncher {
    public final Context context;
    public final AuthProperties properties;
    public final PermissionManager permissionManager;
    public final FlagRepository flagRepository;
    public final PushDependencies enqueuePerformer;

    public PushSubscriptionLauncher(Context context, AuthProperties properties, PermissionManager permissionManager,
            FlagRepository flagRepository, PushDependencies enqueuePerformer) {
        this.context = context;
        this.properties = properties;
        this.permissionManager = permissionManager;
        this.flagRepository = flagRepository;
        this.enqueuePerformer = enqueuePerformer;
    }

    public final void subscribe(PassportAccount account) {
        FlagRepository flagsRepository = flagRepository;
        PermissionManager permissionManager = this.permissionManager;
        // 1 enqueues the registration service, 2 launches the subscription in a coroutine
        int type;
        if (!flagsRepository.get(PassportFlags.PUSH_SUBSCRIPTION_WITHOUT_SERVICE).booleanValue()) {
            Context permissionContext = permissionManager.context;
            // checkSelfPermission returns 0 when the permission is granted, so any other result
            // sends the work down the coroutine path.
            if (ContextCompat.checkSelfPermission(permissionContext, PermissionAndBankNames.getPermission(13)) == 0) {
                type = 1;
            } else {
                type = 2;
            }
        } else {
            type = 2;
        }
        // Built before the branch because both paths use it: the service path takes its intent,
        // and the coroutine block receives the command itself.
        PushCommand.RemoveAccountPushCommand command = new PushCommand.RemoveAccountPushCommand(context, account);
        PushDependencies enqueuePerformer = this.enqueuePerformer;
        // The pre-decrement maps type 1 to 0, which takes the service path, and type 2 to 1, the
        // coroutine path. Type is only ever 1 or 2, so the inner check always holds.
        if (--type != 0) {
            if (type == 1) {
                enqueuePerformer.subscriptionReporter.reportEnqueued();
                // The launch is in GlobalScope, so the work is not tied to the caller's lifetime
                // and is not cancelled with it.
                kotlinx.coroutines.i_2.b(GlobalScope.INSTANCE, enqueuePerformer.coroutineDispatchers.getIoDispatcher(),
                        new SubscriptionLaunchBlock(enqueuePerformer, command, null), 2);
            }
        } else {
            Intent intent = command.createRemoveIntent();
            // JobIntentService expects the same job id for every enqueue into one service class,
            // so this number must stay fixed.
            JobIntentService.enqueueWork(enqueuePerformer.context, PassportPushRegistrationService.class, 542961, intent);
        }
    }
}
