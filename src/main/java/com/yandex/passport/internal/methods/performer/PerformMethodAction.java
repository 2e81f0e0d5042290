/*
 * Routes one method call to the performer that handles it and runs it, optionally recording the
 * call first. invoke reads the diary dependencies from the dispatcher and, when the diary feature
 * is on, launches a background recording of the call that does not delay dispatch. It then tests
 * the call against each known call type in turn. A match yields either a ready-made performer held
 * by the dispatcher or a fresh LegacyActionPerformer that binds a legacy function's singleton to
 * the dispatcher's provider dependencies. The chosen performer and the call go to
 * PerformMethodBlock, and its result is rewrapped for return.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.report.diary.RecordMethodCoroutineKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

/**
 * Extends Kotlin's Lambda with arity 0 so it can be passed wherever a no-argument function is
 * expected. Each instance performs its one call each time it is invoked.
 */
public final class PerformMethodAction extends Lambda implements Function0 {

    /**
     * Source of every shared piece invoke needs: the diary dependencies, the pre-built performers
     * and the provider dependencies used by legacy actions.
     */
    public final MethodPerformDispatcher dependencies;

    /**
     * Fixed at construction, so each action instance always dispatches the same call.
     */
    public final MethodCall<Object> method;

    /**
     * The arguments are stored without checks; a null dispatcher surfaces only when invoke reads
     * its diary.
     */
    public PerformMethodAction(MethodPerformDispatcher performMethodDependencies, MethodCall<Object> method) {
        super(0);
        this.dependencies = performMethodDependencies;
        this.method = method;
    }

    /**
     * The order of steps matters. The diary recording is launched before the performer is chosen,
     * so while the feature is on, even a call with no matching branch is recorded before
     * NoWhenBranchMatchedException is thrown.
     */
    @Override
    public final Object invoke() {
        // Set by exactly one branch of the chain below. Branches are tested top to bottom and the
        // first match wins, so a call type listed twice would only ever reach its first performer.
        MethodPerformer performer;
        MethodPerformer methodPerformer = null;
        MethodPerformDispatcher performMethodDependencies = this.dependencies;
        DiaryReportingDependencies diaryReportingDependencies = performMethodDependencies.diary;
        MethodCall<Object> method = this.method;
        // getClass on the diary dependencies throws NullPointerException when they are absent, so
        // dispatch stops before anything else happens.
        diaryReportingDependencies.getClass();
        Intrinsics.f("method", method);
        // Records the call in the diary when it is enabled
        if (diaryReportingDependencies.dearDiaryFeature.isEnabled()) {
            // The recording runs in the diary's own coroutine scope with the default start. invoke
            // continues without waiting, and the call itself does not depend on how long recording
            // takes.
            BuildersKt.launch(diaryReportingDependencies.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RecordMethodCoroutineKt.recordMethod(method, diaryReportingDependencies, (kotlin.coroutines.Continuation) continuation));
        }
        // Picks the performer for the method type
        if ((Object) method instanceof MethodCall.EchoMethod) {
            // Echo calls get the shared empty performer, which needs no dependencies.
            performer = EmptyPerformer.EMPTY;
        } else if ((Object) method instanceof MethodCall.GetAccountsListMethod) {
            // Most modern call types map to a performer built once in the dispatcher and reused
            // across calls. These performers may be stateful, unlike the legacy wrappers.
            performer = performMethodDependencies.getAccountsListPerformer;
        } else if ((Object) method instanceof MethodCall.GetAccountByUidMethod) {
            performer = performMethodDependencies.getAccountByUidPerformer;
        } else if ((Object) method instanceof MethodCall.GetAccountByNameMethod) {
            performer = performMethodDependencies.getAccountByNamePerformer;
        } else if ((Object) method instanceof MethodCall.GetAccountByMachineReadableLoginMethod) {
            performer = performMethodDependencies.getAccountByLoginPerformer;
        } else if ((Object) method instanceof MethodCall.GetUidsForPushSubscriptionMethod) {
            performer = performMethodDependencies.getPushSubscriptionUidsPerformer;
        } else if (Intrinsics.areEqual(method, MethodCall.GetCurrentAccountMethod.INSTANCE)) {
            performer = performMethodDependencies.getCurrentAccountPerformer;
        } else if ((Object) method instanceof MethodCall.SetCurrentAccountMethod) {
            performer = performMethodDependencies.setCurrentAccountPerformer;
        } else if ((Object) method instanceof MethodCall.GetTokenMethod) {
            // Legacy functions are wrapped anew on each dispatch. A new LegacyActionPerformer
            // binds the function's shared INSTANCE to the provider dependencies, so the wrapper
            // carries no state between calls, and errors from the function come back as failure
            // values instead of being thrown.
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetTokenLegacyPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.StashValueMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, StashValuePerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.DropTokenMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, DropClientTokenPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.AuthorizeByCookieMethod) {
            performer = performMethodDependencies.authorizeByCookiePerformer;
        } else if ((Object) method instanceof MethodCall.AcceptDeviceAuthorizationMethod) {
            performer = performMethodDependencies.acceptDeviceAuthorizationPerformer;
        } else if ((Object) method instanceof MethodCall.GetAuthorizationUrlMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, AuthorizationUrlPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.GetCodeByCookieMethod) {
            performer = performMethodDependencies.getCodeByCookiePerformer;
        } else if ((Object) method instanceof MethodCall.GetCodeByUidMethod) {
            performer = performMethodDependencies.getCodeByUidPerformer;
        } else if ((Object) method instanceof MethodCall.GetChildCodeByUidParentMethod) {
            performer = performMethodDependencies.getChildCodeByUidParentPerformer;
        } else if ((Object) method instanceof MethodCall.LogoutMethod) {
            // The logout performer runs its coroutine with runBlocking, so this dispatch blocks
            // the calling thread until logout completes.
            performer = performMethodDependencies.logoutPerformer;
        } else if ((Object) method instanceof MethodCall.StashValueBatchMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, SetStashForAccountsPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.OnInstanceIdTokenRefreshMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, ResetPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.GetUidByNormalizedLoginMethod) {
            performer = performMethodDependencies.getUidByNormalizedLoginPerformer;
        } else if ((Object) method instanceof MethodCall.RemoveAccountMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, RemoveAccountPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.SetAutoLoginDisabledMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, SetAccountFlagPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.AuthorizeByCodeMethod) {
            performer = performMethodDependencies.authorizeByCodePerformer;
        } else if ((Object) method instanceof MethodCall.CorruptMasterTokenMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, InvalidateMasterTokenPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.DowngradeAccountMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, DowngradeAccountPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.GetLinkageCandidateMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetLinkageCandidatePerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.PerformLinkageForceMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, PerformLinkagePerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.GetDebugJsonMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetDebugJsonPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.AuthorizeByUserCredentialsMethod) {
            performer = performMethodDependencies.authorizeByUserCredentialsPerformer;
        } else if ((Object) method instanceof MethodCall.GetPersonProfileMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, SyncAccountPerformer.INSTANCE);
        } else if (Intrinsics.areEqual(method, MethodCall.IsAutoLoginFromSmartlockDisabledMethod.INSTANCE)) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetBooleanFlagPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.PerformSyncMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, PerformSyncPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.OnPushMessageReceivedMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, PushEventPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.SetAutoLoginFromSmartlockDisabledMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, SetFlagPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.UpdateAvatarMethod) {
            performer = performMethodDependencies.updateAvatarPerformer;
        } else if ((Object) method instanceof MethodCall.AddAccountMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetAccountTokenPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.AuthorizeByDeviceCodeMethod) {
            // Device-code authorization goes through a performer whose mapException turns a
            // pending authorization into AuthorizationPendingException.
            performer = performMethodDependencies.authorizeByDeviceCodePerformer;
        } else if ((Object) method instanceof MethodCall.GetDeviceCodeMethod) {
            performer = performMethodDependencies.getDeviceCodePerformer;
        } else if ((Object) method instanceof MethodCall.GetLinkageStateMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetLinkageStatePerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.RemoveLegacyExtraDataUidMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, RemoveLegacyExtraDataUidPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.AcceptAuthInTrackMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, IsUriAllowedPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.AuthorizeByTrackIdMethod) {
            performer = performMethodDependencies.authorizeByTrackIdPerformer;
        } else if ((Object) method instanceof MethodCall.OverrideExperimentsMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, SetExperimentFlagsLegacyPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.SendAuthToTrackMethod) {
            performer = performMethodDependencies.sendAuthToTrackPerformer;
        } else if ((Object) method instanceof MethodCall.GetAccountUpgradeStatusMethod) {
            performer = performMethodDependencies.getAccountUpgradeStatusPerformer;
        } else if ((Object) method instanceof MethodCall.OnAccountUpgradeDeclinedMethod) {
            performer = performMethodDependencies.declineAccountUpgradePerformer;
        } else if ((Object) method instanceof MethodCall.AuthorizeByRawJsonMethod) {
            performer = performMethodDependencies.loginPerformer;
        } else if (Intrinsics.areEqual(method, MethodCall.UploadDiaryMethod.INSTANCE)) {
            performer = performMethodDependencies.uploadDiaryPerformer;
        } else if ((Object) method instanceof MethodCall.IsMasterTokenValidMethod) {
            performer = performMethodDependencies.masterTokenTombstonePerformer;
        } else if ((Object) method instanceof MethodCall.SetUidsForPushSubscriptionMethod) {
            performer = performMethodDependencies.subscribeToPushPerformer;
        } else if ((Object) method instanceof MethodCall.IsAutoLoginDisabledMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, IsAutoLoginDisabledPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.TryAutoLoginMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, TryAutoLoginPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.GetAccountManagementUrlMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, FetchAccountPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.GetAnonymizedUserInfoMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, AuthorizeWithPropertiesPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.GetTurboAppUserInfoMethod) {
            // The user-info lookup for this call type is the legacy function that fetches it from
            // the environment's backend client.
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetUserInfoLegacyPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.UpdatePersonProfileMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, SaveAccountPerformer.INSTANCE);
        } else if ((Object) method instanceof MethodCall.DropAllTokensByUidMethod) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, DropAllTokensByUidPerformer.INSTANCE);
        } else {
            // An unlisted call type throws NoWhenBranchMatchedException from invoke before any
            // performer runs, so adding a new call type needs a branch here.
            throw new NoWhenBranchMatchedException();
        }
        // instanceof is false for null, so a dispatcher performer field that is still null leaves
        // methodPerformer null.
        if (performer instanceof MethodPerformer) {
            methodPerformer = performer;
        }
        if (methodPerformer == null) {
            // A null performer ends here in IllegalStateException rather than failing later inside
            // PerformMethodBlock.
            throw new IllegalStateException("Internal error: performer type mismatch");
        }
        // PerformMethodBlock runs the chosen performer on the call. Its result is cast, so a
        // result of any other type fails here with ClassCastException.
        uh.k_2 result = (uh.k_2) new PerformMethodBlock(methodPerformer, method).invoke();
        // Only the a value of the block's result is kept and placed in a fresh instance of the
        // same type for the caller.
        return new uh.k_2<>(result.a);
    }
}
