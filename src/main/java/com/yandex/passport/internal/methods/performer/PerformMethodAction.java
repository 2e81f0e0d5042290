package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.report.diary.RecordMethodCoroutineKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

/**
 * Dispatches one Method to its performer and returns the performer's Result, re-wrapped. Legacy
 * performers are built afresh on each invoke. Injected performers come from the dependencies.
 */
public final class PerformMethodAction extends Lambda implements Function0 {

    public final PerformMethodDependencies dependencies;

    public final Method<Object> method;

    public PerformMethodAction(PerformMethodDependencies performMethodDependencies, Method<Object> method) {
        super(0);
        this.dependencies = performMethodDependencies;
        this.method = method;
    }

    @Override
    public final Object invoke() {
        MethodPerformer performer;
        MethodPerformer methodPerformer = null;
        PerformMethodDependencies performMethodDependencies = this.dependencies;
        DiaryReportingDependencies diaryReportingDependencies = performMethodDependencies.diary;
        Method<Object> method = this.method;
        diaryReportingDependencies.getClass();
        // A null method fails here, before anything is recorded in the diary or dispatched.
        Intrinsics.f("method", method);
        // Records the call in the diary when it is enabled
        if (diaryReportingDependencies.dearDiaryFeature.isEnabled()) {
            BuildersKt.b(diaryReportingDependencies.coroutineScope, null, (scope, continuation) -> RecordMethodCoroutineKt.recordMethod(method, diaryReportingDependencies, (kotlin.coroutines.Continuation) continuation), 3);
        }
        // Picks the performer for the method type
        if ((Object) method instanceof Method.Echo) {
            // Echo uses a static INSTANCE rather than a performer taken from the dependencies.
            performer = EchoPerformer.INSTANCE;
        } else if ((Object) method instanceof Method.GetAccountsList) {
            performer = performMethodDependencies.getAccountsListPerformer;
        } else if ((Object) method instanceof Method.GetAccountByUid) {
            performer = performMethodDependencies.getAccountByUidPerformer;
        } else if ((Object) method instanceof Method.GetAccountByName) {
            performer = performMethodDependencies.getAccountByNamePerformer;
        } else if ((Object) method instanceof Method.GetAccountByLogin) {
            performer = performMethodDependencies.getAccountByLoginPerformer;
        } else if ((Object) method instanceof Method.GetPushSubscriptionUids) {
            performer = performMethodDependencies.getPushSubscriptionUidsPerformer;
        } else if (Intrinsics.areEqual(method, Method.GetCurrentAccount.INSTANCE)) {
            performer = performMethodDependencies.getCurrentAccountPerformer;
        } else if ((Object) method instanceof Method.SetCurrentAccount) {
            performer = performMethodDependencies.setCurrentAccountPerformer;
        } else if ((Object) method instanceof Method.GetToken) {
            // Legacy actions get a fresh LegacyActionPerformer bound to internalProviderHelper.
            // The action itself is a shared INSTANCE, so only the small wrapper is allocated.
            // Anything the action throws comes back as a failed Result.
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetTokenLegacyPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.RemoveAccountLegacy) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, RemoveAccountLegacyPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.DropClientToken) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, DropClientTokenPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.AuthorizeByCookie) {
            performer = performMethodDependencies.authorizeByCookiePerformer;
        } else if ((Object) method instanceof Method.AuthorizeByClientCredentials) {
            performer = performMethodDependencies.authorizeByClientCredentialsPerformer;
        } else if ((Object) method instanceof Method.GetAuthorizationUrl) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, AuthorizationUrlPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.GetCodeByCookie) {
            performer = performMethodDependencies.getCodeByCookiePerformer;
        } else if ((Object) method instanceof Method.GetCodeByUid) {
            performer = performMethodDependencies.getCodeByUidPerformer;
        } else if ((Object) method instanceof Method.GetAuthCookie) {
            performer = performMethodDependencies.getAuthCookiePerformer;
        } else if ((Object) method instanceof Method.Logout) {
            performer = performMethodDependencies.logoutPerformer;
        } else if ((Object) method instanceof Method.SetFlag) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, SetFlagPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.SaveAccount) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, SaveAccountPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.MergeAccounts) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, MergeAccountsPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.IsAuthorized) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, IsAuthorizedPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.RemoveAccount) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, RemoveAccountPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.SetAccountFlag) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, SetAccountFlagPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.AuthorizeByCode) {
            performer = performMethodDependencies.authorizeByCodePerformer;
        } else if ((Object) method instanceof Method.InvalidateMasterToken) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, InvalidateMasterTokenPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.DowngradeAccount) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, DowngradeAccountPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.GetLinkageCandidate) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetLinkageCandidatePerformer.INSTANCE);
        } else if ((Object) method instanceof Method.PerformLinkage) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, PerformLinkagePerformer.INSTANCE);
        } else if ((Object) method instanceof Method.GetDebugJson) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetDebugJsonPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.AuthorizeByUserCredentials) {
            performer = performMethodDependencies.authorizeByUserCredentialsPerformer;
        } else if (Intrinsics.areEqual(method, Method.GetDeviceInfo.INSTANCE)) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetDeviceInfoPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.GetPersonProfile) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetPersonProfilePerformer.INSTANCE);
        } else if (Intrinsics.areEqual(method, Method.IsSmartlockAutoLoginDisabled.INSTANCE)) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, IsSmartlockAutoLoginDisabledPerformer.INSTANCE);
        } else if (Intrinsics.areEqual(method, Method.PerformSync.INSTANCE)) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, PerformSyncPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.HandlePushMessage) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, HandlePushMessagePerformer.INSTANCE);
        } else if ((Object) method instanceof Method.SetSmartlockAutoLoginDisabled) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, SetSmartlockAutoLoginDisabledPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.UpdatePersonProfile) {
            performer = performMethodDependencies.updatePersonProfilePerformer;
        } else if ((Object) method instanceof Method.IsUriAllowed) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, IsUriAllowedPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.AddAccount) {
            performer = performMethodDependencies.addAccountPerformer;
        } else if ((Object) method instanceof Method.AuthorizeByDeviceCode) {
            performer = performMethodDependencies.authorizeByDeviceCodePerformer;
        } else if ((Object) method instanceof Method.GetDeviceCode) {
            performer = performMethodDependencies.getDeviceCodePerformer;
        } else if ((Object) method instanceof Method.GetLinkageState) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetLinkageStatePerformer.INSTANCE);
        } else if ((Object) method instanceof Method.RemoveExtraData) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, RemoveExtraDataPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.AcceptAuth) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, AcceptAuthPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.AuthorizeByTrackId) {
            performer = performMethodDependencies.authorizeByTrackIdPerformer;
        } else if ((Object) method instanceof Method.FetchAccount) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, FetchAccountPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.AuthorizeWithProperties) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, AuthorizeWithPropertiesPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.GetUserInfo) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, GetUserInfoLegacyPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.SetExperimentFlags) {
            performer = new LegacyActionPerformer(performMethodDependencies.internalProviderHelper, SetExperimentFlagsLegacyPerformer.INSTANCE);
        } else if ((Object) method instanceof Method.SendAuthToTrack) {
            performer = performMethodDependencies.sendAuthToTrackPerformer;
        } else if ((Object) method instanceof Method.GetAccountUpgradeStatus) {
            performer = performMethodDependencies.getAccountUpgradeStatusPerformer;
        } else if ((Object) method instanceof Method.DeclineAccountUpgrade) {
            performer = performMethodDependencies.declineAccountUpgradePerformer;
        } else if ((Object) method instanceof Method.Login) {
            performer = performMethodDependencies.loginPerformer;
        } else if (Intrinsics.areEqual(method, Method.UploadDiary.INSTANCE)) {
            performer = performMethodDependencies.uploadDiaryPerformer;
        } else if ((Object) method instanceof Method.MasterTokenTombstone) {
            performer = performMethodDependencies.masterTokenTombstonePerformer;
        } else if ((Object) method instanceof Method.GetAccountUpgradeUrl) {
            performer = performMethodDependencies.getAccountUpgradeUrlPerformer;
        } else if ((Object) method instanceof Method.SubscribeToPush) {
            performer = performMethodDependencies.subscribeToPushPerformer;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // An injected performer that is null fails the instanceof check. That performer then stops
        // here with IllegalStateException instead of failing later inside the block.
        if (performer instanceof MethodPerformer) {
            methodPerformer = performer;
        }
        if (methodPerformer == null) {
            throw new IllegalStateException("Internal error: performer type mismatch");
        }
        // The block's return value must be a kotlin.Result, otherwise the cast throws
        // ClassCastException. Its content is re-wrapped in a new Result before being returned.
        Result result = (Result) new PerformMethodBlock(methodPerformer, method).invoke();
        return new Result<>(result.a);
    }
}
