/*
 * Commits the user's permission grant for one account and turns the backend's answer into the next
 * step of the auth SDK state chain. process takes the client chooser and properties from the
 * presenter. It asks the backend for the account's environment to commit the permissions under the
 * request id of the earlier PermissionsResult, and it may trade the returned authorization code
 * for a client token. On success it returns an AuthSdkTokenResultAction that carries the merged
 * scope list. When payment authentication is demanded, it returns a PaymentAuthRequiredState built
 * from the same account and response; any other failure goes to the presenter and yields null. The
 * state is Parcelable, writing response before account.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.ScopePermissions;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsHelperAuthSdk;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.exception.PaymentAuthNeededException;
import com.yandex.passport.internal.network.response.AuthorizationResponse;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.internal.network.response.PermissionsResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AuthSdkFetchTokenAction
extends AuthSdkState {
    /**
     * Rebuilds the state through the parcel constructor, which has to read the fields in the same
     * order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<AuthSdkFetchTokenAction> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new AuthSdkFetchTokenAction(parcel);
        }

        @Override
        public final Object[] newArray(int n) {
            return new AuthSdkFetchTokenAction[n];
        }
    };
    /**
     * Permissions answer from the previous step. Its requestId identifies the grant being
     * committed, and its two scope lists feed the permission list of the result.
     */
    public final PermissionsResult response;
    public final PassportAccount account;

    public AuthSdkFetchTokenAction(PermissionsResult permissionsResult, PassportAccount passportAccount) {
        this.response = permissionsResult;
        this.account = passportAccount;
    }

    /**
     * Reads response and then account, matching writeToParcel. Swapping the order on either side
     * would hand the wrong parcelable to each cast.
     */
    public AuthSdkFetchTokenAction(Parcel parcel) {
        super(parcel);
        this.response = (PermissionsResult) parcel.readParcelable(PermissionsResult.class.getClassLoader());
        this.account = (PassportAccount) parcel.readParcelable(AnalyticsHelper.class.getClassLoader());
    }

    @Override
    public final PassportAccount getMasterAccount() {
        return this.account;
    }

    @Override
    public final AuthSdkState process(AuthSdkPresenter authSdkPresenter) {
        ClientChooser clientChooser = authSdkPresenter.clientChooser;
        AuthSdkProperties authSdkProperties = authSdkPresenter.properties;
        PermissionsResult response = this.response;
        PassportAccount account = this.account;
        try {
            // The return URL comes from the frontend client for the account's environment, the one
            // used for the backend calls, so both sides agree on one environment.
            Uri uri = clientChooser.getFrontendClient(account.getUid().environment).getReturnUrl();
            // The account's master token authorizes the commit in its own environment, and the
            // return URL is sent along with the request id.
            AuthorizationResponse authResponse = clientChooser.getBackendClient(account.getUid().environment)
                    .commitPermissions(account.getMasterToken(), response.requestId, uri);
            ClientToken clientToken = null;
            // a client token is only exchanged for the code when a caller identifier is present
            if (authSdkProperties.appIdentifier != null) {
                String code = authResponse.authorizationCode;
                if (code != null) {
                    clientToken = clientChooser.getBackendClient(account.getUid().environment)
                            .getClientTokenByCode(code);
                }
            }
            Uid uid = account.getUid();
            String clientId = authSdkProperties.clientId;
            List<PermissionsResult.Scope> alreadyGrantedScopes = response.alreadyGrantedScopes;
            List<PermissionsResult.Scope> requestedScopes = response.requestedScopes;
            ArrayList alreadyGranted = ScopePermissions.flatten(alreadyGrantedScopes);
            // Joins both flattened lists, drops duplicates through a set and copies the set back
            // to a list. Granted [a, b] and requested [b, c] give [a, b, c], because Kotlin's
            // toSet keeps first-seen order.
            Collection collection = (Collection) kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.toSet(kotlin.collections.CollectionsKt.plus(alreadyGranted,
                    ScopePermissions.flatten(requestedScopes))));
            ArrayList newPermissions = new ArrayList<>(collection);
            // clientToken is null here whenever appIdentifier or the authorization code was null,
            // and it goes into the result as null.
            AuthSdkResult result = new AuthSdkResult(authResponse, uid, clientId, clientToken, newPermissions);
            return new AuthSdkTokenResultAction(result);
        } catch (PaymentAuthNeededException networkRequestException) {
            AnalyticsHelperAuthSdk analyticsHelperAuthSdk = authSdkPresenter.analyticsHelper;
            androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
            params.put("where", "authSdk");
            AnalyticsEvent.PaymentAuthEvent event = AnalyticsEvent.PaymentAuthEvent.REQUIRED;
            analyticsHelperAuthSdk.tracker.report(event, params);
            PaymentAuthArguments arguments = networkRequestException.arguments;
            // Passes on the account and the unchanged permissions response, together with the
            // payment arguments that the exception carried.
            return new PaymentAuthRequiredState(account, response, arguments);
        } catch (Exception exception) {
            // Every other failure, from any of the calls above, is handed to the presenter with
            // the account, and null is returned in place of a next state.
            authSdkPresenter.onError(exception, account);
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        parcel.writeParcelable(this.response, n);
        parcel.writeParcelable(this.account, n);
    }
}
