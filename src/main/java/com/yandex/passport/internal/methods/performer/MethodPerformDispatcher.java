/*
 * Serves one incoming call per dispatch. The method name picks an ApiMethodName constant,
 * createMethod builds the matching MethodCall from the bundle, and PerformMethodAction runs it
 * with this whole object, which holds one performer field per call type plus the provider and
 * diary dependencies. The outcome is written into a fresh reply bundle, either as a Throwable
 * under one key or through the call's own serializer, so the layout of a successful reply is set
 * by each call type.
 */
package com.yandex.passport.internal.methods.performer;

import android.os.Bundle;

import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.entities.UserCredentials;
import com.yandex.passport.internal.methods.AcceptDeviceAuthorizationFactory;
import com.yandex.passport.internal.methods.ApiMethodName;
import com.yandex.passport.internal.methods.AuthorizationUrlPropertiesParam;
import com.yandex.passport.internal.methods.AuthorizeByCodeFactory;
import com.yandex.passport.internal.methods.AuthorizeByCookieFactory;
import com.yandex.passport.internal.methods.AuthorizeByDeviceCodeFactory;
import com.yandex.passport.internal.methods.AuthorizeByTrackIdFactory;
import com.yandex.passport.internal.methods.BooleanFlagParam;
import com.yandex.passport.internal.methods.ClientCredentialsMethod;
import com.yandex.passport.internal.methods.CredentialsKey;
import com.yandex.passport.internal.methods.CredentialsBundleAdapter;
import com.yandex.passport.internal.methods.EchoFactory;
import com.yandex.passport.internal.methods.EmptyBundleResultAdapterFive;
import com.yandex.passport.internal.methods.EmptyBundleResultAdapterFour;
import com.yandex.passport.internal.methods.EmptyBundleResultAdapterOne;
import com.yandex.passport.internal.methods.EmptyBundleResultAdapterSix;
import com.yandex.passport.internal.methods.EmptyBundleResultAdapterThree;
import com.yandex.passport.internal.methods.EmptyBundleResultAdapterTwo;
import com.yandex.passport.internal.methods.PropertiesBundleAdapter;
import com.yandex.passport.internal.methods.StashBundleAdapter;
import com.yandex.passport.internal.methods.OauthBundleAdapter;
import com.yandex.passport.internal.methods.PassportClientTokenAdapter;
import com.yandex.passport.internal.methods.GetAccountByUidFactory;
import com.yandex.passport.internal.methods.GetChildCodeByUidParentFactory;
import com.yandex.passport.internal.methods.GetCodeByUidFactory;
import com.yandex.passport.internal.methods.GetDeviceCodeFactory;
import com.yandex.passport.internal.methods.GetLinkageStateFactory;
import com.yandex.passport.internal.methods.IsAutoLoginDisabledFactory;
import com.yandex.passport.internal.methods.LogoutFactory;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.methods.PassportClientTokenKey;
import com.yandex.passport.internal.methods.PassportUidMethod;
import com.yandex.passport.internal.methods.PaymentAuthArgumentsKey;
import com.yandex.passport.internal.methods.PerformSyncFactory;
import com.yandex.passport.internal.methods.SendAuthToTrackFactory;
import com.yandex.passport.internal.methods.TryAutoLoginFactory;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;

/**
 * The account process's side of a call: reads the call from its method name and bundle, runs it
 * through PerformMethodAction, and writes the result, or the exception, into the reply bundle that
 * MethodCall.handleResponse reads on the calling side.
 */
public final class MethodPerformDispatcher {
    /**
     * The ProviderDependencies given at construction; the legacy performers in this package take
     * one as their first argument.
     */
    public final ProviderDependencies internalProviderHelper;
    /**
     * Reporting dependencies given at construction and carried with this object into
     * PerformMethodAction.
     */
    public final DiaryReportingDependencies diary;
    public final MethodPerformer getAccountUpgradeStatusPerformer;
    public final MethodPerformer getCodeByUidPerformer;
    /**
     * Holds the argument named onAccountUpgradeDeclinedPerformer; the field and parameter names
     * differ.
     */
    public final MethodPerformer declineAccountUpgradePerformer;
    public final MethodPerformer logoutPerformer;
    public final MethodPerformer setCurrentAccountPerformer;
    public final MethodPerformer getUidByNormalizedLoginPerformer;
    /**
     * Holds the argument named authorizeByRawJsonPerformer, which matches the AuthorizeByRawJson
     * call.
     */
    public final MethodPerformer loginPerformer;
    public final MethodPerformer authorizeByUserCredentialsPerformer;
    public final MethodPerformer sendAuthToTrackPerformer;
    public final MethodPerformer getCodeByCookiePerformer;
    public final MethodPerformer authorizeByTrackIdPerformer;
    public final MethodPerformer getDeviceCodePerformer;
    public final MethodPerformer authorizeByDeviceCodePerformer;
    public final MethodPerformer authorizeByCookiePerformer;
    public final MethodPerformer authorizeByCodePerformer;
    public final MethodPerformer updateAvatarPerformer;
    public final MethodPerformer uploadDiaryPerformer;
    public final MethodPerformer getAccountsListPerformer;
    public final MethodPerformer getAccountByUidPerformer;
    public final MethodPerformer getAccountByNamePerformer;
    public final MethodPerformer getCurrentAccountPerformer;
    /**
     * Holds the argument named getAccountByMachineReadableLoginPerformer.
     */
    public final MethodPerformer getAccountByLoginPerformer;
    /**
     * Holds the argument named isMasterTokenValidPerformer, which matches the IsMasterTokenValid
     * call.
     */
    public final MethodPerformer masterTokenTombstonePerformer;
    public final MethodPerformer acceptDeviceAuthorizationPerformer;
    /**
     * Holds the argument named getUidsForPushSubscriptionPerformer.
     */
    public final MethodPerformer getPushSubscriptionUidsPerformer;
    /**
     * Holds the argument named setUidsForPushSubscriptionPerformer.
     */
    public final MethodPerformer subscribeToPushPerformer;
    public final MethodPerformer getChildCodeByUidParentPerformer;

    /**
     * Every argument is stored as given, with no null checks. All but two share the
     * MethodPerformer type, so the positional order alone decides which performer serves which
     * call, and a swapped pair still compiles.
     */
    public MethodPerformDispatcher(ProviderDependencies internalProviderHelper, DiaryReportingDependencies diary,
                                   MethodPerformer getAccountUpgradeStatusPerformer, MethodPerformer getCodeByUidPerformer,
                                   MethodPerformer onAccountUpgradeDeclinedPerformer, MethodPerformer logoutPerformer,
                                   MethodPerformer setCurrentAccountPerformer, MethodPerformer getUidByNormalizedLoginPerformer,
                                   MethodPerformer authorizeByRawJsonPerformer, MethodPerformer authorizeByUserCredentialsPerformer,
                                   MethodPerformer sendAuthToTrackPerformer, MethodPerformer getCodeByCookiePerformer,
                                   MethodPerformer authorizeByTrackIdPerformer, MethodPerformer getDeviceCodePerformer,
                                   MethodPerformer authorizeByDeviceCodePerformer, MethodPerformer authorizeByCookiePerformer,
                                   MethodPerformer authorizeByCodePerformer, MethodPerformer updateAvatarPerformer,
                                   MethodPerformer uploadDiaryPerformer, MethodPerformer getAccountsListPerformer,
                                   MethodPerformer getAccountByUidPerformer, MethodPerformer getAccountByNamePerformer,
                                   MethodPerformer getCurrentAccountPerformer, MethodPerformer getAccountByMachineReadableLoginPerformer,
                                   MethodPerformer isMasterTokenValidPerformer, MethodPerformer acceptDeviceAuthorizationPerformer,
                                   MethodPerformer getUidsForPushSubscriptionPerformer, MethodPerformer setUidsForPushSubscriptionPerformer,
                                   MethodPerformer getChildCodeByUidParentPerformer) {
        this.internalProviderHelper = internalProviderHelper;
        this.diary = diary;
        this.getAccountUpgradeStatusPerformer = getAccountUpgradeStatusPerformer;
        this.getCodeByUidPerformer = getCodeByUidPerformer;
        this.declineAccountUpgradePerformer = onAccountUpgradeDeclinedPerformer;
        this.logoutPerformer = logoutPerformer;
        this.setCurrentAccountPerformer = setCurrentAccountPerformer;
        this.getUidByNormalizedLoginPerformer = getUidByNormalizedLoginPerformer;
        this.loginPerformer = authorizeByRawJsonPerformer;
        this.authorizeByUserCredentialsPerformer = authorizeByUserCredentialsPerformer;
        this.sendAuthToTrackPerformer = sendAuthToTrackPerformer;
        this.getCodeByCookiePerformer = getCodeByCookiePerformer;
        this.authorizeByTrackIdPerformer = authorizeByTrackIdPerformer;
        this.getDeviceCodePerformer = getDeviceCodePerformer;
        this.authorizeByDeviceCodePerformer = authorizeByDeviceCodePerformer;
        this.authorizeByCookiePerformer = authorizeByCookiePerformer;
        this.authorizeByCodePerformer = authorizeByCodePerformer;
        this.updateAvatarPerformer = updateAvatarPerformer;
        this.uploadDiaryPerformer = uploadDiaryPerformer;
        this.getAccountsListPerformer = getAccountsListPerformer;
        this.getAccountByUidPerformer = getAccountByUidPerformer;
        this.getAccountByNamePerformer = getAccountByNamePerformer;
        this.getCurrentAccountPerformer = getCurrentAccountPerformer;
        this.getAccountByLoginPerformer = getAccountByMachineReadableLoginPerformer;
        this.masterTokenTombstonePerformer = isMasterTokenValidPerformer;
        this.acceptDeviceAuthorizationPerformer = acceptDeviceAuthorizationPerformer;
        this.getPushSubscriptionUidsPerformer = getUidsForPushSubscriptionPerformer;
        this.subscribeToPushPerformer = setUidsForPushSubscriptionPerformer;
        this.getChildCodeByUidParentPerformer = getChildCodeByUidParentPerformer;
    }

    /**
     * Performs the call named by method with the arguments in extras. A call that can't be read or
     * performed comes back with its exception under "exception".
     */
    @SuppressWarnings("unchecked")
    public Bundle dispatch(String method, Bundle extras) {
        // A new reply each call; exactly one of the two writes below fills it.
        Bundle reply = new Bundle();
        Object value;
        MethodCall<Object> call = null;
        try {
            // valueOf throws IllegalArgumentException for a name with no constant and
            // NullPointerException for a null name, and both land in the catch. Missing extras are
            // replaced by an empty bundle, so createMethod always gets one.
            call = (MethodCall<Object>) createMethod(ApiMethodName.valueOf(method), extras != null ? extras : new Bundle());
            // The action's result is cast and its field a taken as the value. A result of another
            // type makes the cast throw, which also ends up in the catch.
            value = ((uh.k_2<?>) new PerformMethodAction(this, call).invoke()).a;
        } catch (Throwable e) {
            // Catching Throwable means errors as well as exceptions are stored as the reply's
            // failure instead of propagating out of dispatch.
            value = new uh.k_2.a_2(e);
        }
        // A non-null Throwable here goes back under "exception"; otherwise the value is treated as
        // a success.
        Throwable failure = uh.k_2.a(value);
        if (failure != null) {
            // Throwable is Serializable, so any failure fits in the bundle along with its cause
            // chain.
            reply.putSerializable("exception", failure);
        } else {
            // Reached only without a failure. That also means call was assigned, since every throw
            // before the assignment lands in the catch and gives a failure.
            call.getSerializer().writeToBundle(reply, value);
        }
        return reply;
    }

    /**
     * Builds a call either with a MethodCall constructor that reads the bundle or with a factory
     * or adapter object. Most of those return a general type and are cast here. A new
     * ApiMethodName constant needs a case here, or its calls fail with IllegalStateException.
     */
    public static MethodCall<?> createMethod(ApiMethodName name, Bundle bundle) {
        switch (name) {
            // The Echo and PerformSync factories already return a MethodCall, so these two cases
            // need no cast.
            case Echo: return EchoFactory.INSTANCE.invoke(bundle);
            case GetAccountsList: return new MethodCall.GetAccountsListMethod(bundle);
            case GetAccountByUid: return (MethodCall<?>) GetAccountByUidFactory.INSTANCE.invoke(bundle);
            case GetAccountByName: return new MethodCall.GetAccountByNameMethod(bundle);
            case GetAccountByMachineReadableLogin: return new MethodCall.GetAccountByMachineReadableLoginMethod(bundle);
            case GetUidByNormalizedLogin: return new MethodCall.GetUidByNormalizedLoginMethod(bundle);
            case GetCurrentAccount: return (MethodCall<?>) EmptyBundleResultAdapterOne.INSTANCE.invoke(bundle);
            case SetCurrentAccount: return new MethodCall.SetCurrentAccountMethod(bundle);
            // GetToken, DropToken, GetAuthorizationUrl, AuthorizeByUserCredentials and
            // SetAutoLoginFromSmartlockDisabled are read by adapters whose names do not follow the
            // call name. When changing a bundle layout, go by the adapter used in the case.
            case GetToken: return (MethodCall<?>) CredentialsBundleAdapter.INSTANCE.invoke(bundle);
            case DropAllTokensByUid: return new MethodCall.DropAllTokensByUidMethod(bundle);
            case DropToken: return (MethodCall<?>) PassportClientTokenAdapter.INSTANCE.invoke(bundle);
            case StashValue: return new MethodCall.StashValueMethod(bundle);
            case StashValueBatch: return new MethodCall.StashValueBatchMethod(bundle);
            case GetAuthorizationUrl: return (MethodCall<?>) PropertiesBundleAdapter.INSTANCE.invoke(bundle);
            case GetCodeByCookie: return new MethodCall.GetCodeByCookieMethod(bundle);
            case GetChildCodeByUidParent: return (MethodCall<?>) GetChildCodeByUidParentFactory.INSTANCE.invoke(bundle);
            case AuthorizeByCode: return (MethodCall<?>) AuthorizeByCodeFactory.INSTANCE.invoke(bundle);
            case AuthorizeByCookie: return (MethodCall<?>) AuthorizeByCookieFactory.INSTANCE.invoke(bundle);
            case GetCodeByUid: return (MethodCall<?>) GetCodeByUidFactory.INSTANCE.invoke(bundle);
            case TryAutoLogin: return (MethodCall<?>) TryAutoLoginFactory.INSTANCE.invoke(bundle);
            case Logout: return (MethodCall<?>) LogoutFactory.INSTANCE.invoke(bundle);
            case IsAutoLoginDisabled: return (MethodCall<?>) IsAutoLoginDisabledFactory.INSTANCE.invoke(bundle);
            case SetAutoLoginDisabled: return new MethodCall.SetAutoLoginDisabledMethod(bundle);
            case GetLinkageCandidate: return new MethodCall.GetLinkageCandidateMethod(bundle);
            case PerformLinkageForce: return new MethodCall.PerformLinkageForceMethod(bundle);
            case CorruptMasterToken: return new MethodCall.CorruptMasterTokenMethod(bundle);
            case DowngradeAccount: return new MethodCall.DowngradeAccountMethod(bundle);
            case RemoveLegacyExtraDataUid: return new MethodCall.RemoveLegacyExtraDataUidMethod(bundle);
            case RemoveAccount: return new MethodCall.RemoveAccountMethod(bundle);
            case OnPushMessageReceived: return new MethodCall.OnPushMessageReceivedMethod(bundle);
            // The EmptyBundleResultAdapter objects are numbered, not named after their calls. Each
            // case here is tied to its own numbered adapter, so check the number before changing
            // one.
            case OnInstanceIdTokenRefresh: return (MethodCall<?>) EmptyBundleResultAdapterTwo.INSTANCE.invoke(bundle);
            case GetDebugJSon: return (MethodCall<?>) EmptyBundleResultAdapterThree.INSTANCE.invoke(bundle);
            case AuthorizeByUserCredentials: return (MethodCall<?>) OauthBundleAdapter.INSTANCE.invoke(bundle);
            case IsAutoLoginFromSmartlockDisabled: return (MethodCall<?>) EmptyBundleResultAdapterFour.INSTANCE.invoke(bundle);
            case SetAutoLoginFromSmartlockDisabled: return (MethodCall<?>) StashBundleAdapter.INSTANCE.invoke(bundle);
            case UpdatePersonProfile: return new MethodCall.UpdatePersonProfileMethod(bundle);
            case GetPersonProfile: return new MethodCall.GetPersonProfileMethod(bundle);
            case UpdateAvatar: return new MethodCall.UpdateAvatarMethod(bundle);
            case GetLinkageState: return (MethodCall<?>) GetLinkageStateFactory.INSTANCE.invoke(bundle);
            case AddAccount: return new MethodCall.AddAccountMethod(bundle);
            case GetDeviceCode: return (MethodCall<?>) GetDeviceCodeFactory.INSTANCE.invoke(bundle);
            case AcceptDeviceAuthorization: return (MethodCall<?>) AcceptDeviceAuthorizationFactory.INSTANCE.invoke(bundle);
            case AuthorizeByDeviceCode: return (MethodCall<?>) AuthorizeByDeviceCodeFactory.INSTANCE.invoke(bundle);
            case PerformSync: return PerformSyncFactory.INSTANCE.invoke(bundle);
            case SendAuthToTrack: return (MethodCall<?>) SendAuthToTrackFactory.INSTANCE.invoke(bundle);
            case AuthorizeByTrackId: return (MethodCall<?>) AuthorizeByTrackIdFactory.INSTANCE.invoke(bundle);
            case GetAccountManagementUrl: return new MethodCall.GetAccountManagementUrlMethod(bundle);
            case AcceptAuthInTrack: return new MethodCall.AcceptAuthInTrackMethod(bundle);
            case OverrideExperiments: return new MethodCall.OverrideExperimentsMethod(bundle);
            case GetAnonymizedUserInfo: return new MethodCall.GetAnonymizedUserInfoMethod(bundle);
            case GetTurboAppUserInfo: return new MethodCall.GetTurboAppUserInfoMethod(bundle);
            case GetAccountUpgradeStatus: return new MethodCall.GetAccountUpgradeStatusMethod(bundle);
            case OnAccountUpgradeDeclined: return new MethodCall.OnAccountUpgradeDeclinedMethod(bundle);
            case AuthorizeByRawJson: return new MethodCall.AuthorizeByRawJsonMethod(bundle);
            case UploadDiary: return (MethodCall<?>) EmptyBundleResultAdapterFive.INSTANCE.invoke(bundle);
            case IsMasterTokenValid: return new MethodCall.IsMasterTokenValidMethod(bundle);
            case GetUidsForPushSubscription: return (MethodCall<?>) EmptyBundleResultAdapterSix.INSTANCE.invoke(bundle);
            case SetUidsForPushSubscription: return new MethodCall.SetUidsForPushSubscriptionMethod(bundle);
            // Reached for a constant with no case. When called from dispatch, this exception is
            // caught and sent back under "exception".
            default: throw new IllegalStateException("Unknown method " + name);
        }
    }
}
