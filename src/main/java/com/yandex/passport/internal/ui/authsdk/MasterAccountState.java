/*
 * Loads the permissions an account must grant to the requesting client and turns the outcome into
 * the next step of the auth SDK flow. process first gets a suggested language for the account's
 * environment. It then calls the backend client of that same environment with the master token,
 * that language and the client details from presenter.properties. Success yields an
 * AuthSdkAccountResult for the account. A rejected token is reported, an error action is queued,
 * and an AuthSdkUidState for the account's uid comes next; the other caught failures go to
 * presenter.onError and yield null. Only the account is written to a parcel.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.backend.LanguageRequest;
import com.yandex.passport.internal.network.exception.NetworkRequestException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.network.response.PermissionsResult;
import com.yandex.passport.internal.report.reporters.ReportEvent;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import ii.Intrinsics;

import java.io.IOException;

import org.json.JSONException;

public final class MasterAccountState extends AuthSdkState {

    public final PassportAccount masterAccount;

    public MasterAccountState(PassportAccount masterAccount) {
        Intrinsics.f("masterAccount", masterAccount);
        this.masterAccount = masterAccount;
    }

    @Override
    public PassportAccount getMasterAccount() {
        return masterAccount;
    }

    @Override
    public AuthSdkState process(AuthSdkPresenter presenter) {
        // Holds the account result on success and stays null when either of the last two catch
        // blocks runs, so those failures leave the flow with no next state.
        AuthSdkState errorState = null;
        try {
            AuthSdkProperties properties = presenter.properties;
            SuggestedLanguageUseCase.Params languageParams =
                    new SuggestedLanguageUseCase.Params(masterAccount.getUid().environment, null);
            // The language is fetched and awaited before the permissions request, because that
            // request takes it as a parameter.
            String language = (String) kotlinx.coroutines.i_2.d(
                    new LanguageRequest(presenter.suggestedLanguageUseCase, languageParams, null));
            Environment environment = masterAccount.getUid().environment;
            // Arguments follow the backend method's order: master token, client ID, scopes,
            // language, response type, caller package, caller fingerprint and turbo app
            // identifier.
            PermissionsResult permissionsResult = presenter.clientChooser.getBackendClient(environment)
                    .getPermissions(masterAccount.getMasterToken(), properties.clientId, properties.scopes, language,
                            properties.responseType, properties.callerPackage, properties.callerFingerprint,
                            properties.getTurboAppIdentifier());
            errorState = new AuthSdkAccountResult(permissionsResult, masterAccount);
        } catch (InvalidTokenException e) {
            // The invalid token is reported under AUTH_SDK_NATIVE before the error action for this
            // uid is queued with 400.
            presenter.accountReporter.reportInvalidToken(masterAccount, ReportEvent.AUTH_SDK_NATIVE);
            Uid uid = masterAccount.getUid();
            presenter.showActivityData.l(new IntentFactory(new ShowErrorAction(presenter, uid), 400));
            // Unlike the other failures, which yield null, a rejected token moves on to a state
            // for the same uid with true; the fallbacks in UidAuthState pass false.
            return new AuthSdkUidState(masterAccount.getUid(), true);
        } catch (IOException | JSONException ignored) {
            // Parse and I/O failures go to presenter.onError together with the account, and
            // process then returns null.
            presenter.onError(ignored, masterAccount);
        } catch (NetworkResponseException | NetworkRequestException | InterruptedException ignored) {
            presenter.onError(ignored, masterAccount);
        }
        return errorState;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the account is written, so createFromParcel has to read back exactly one parcelable
        // with this class's loader.
        out.writeParcelable(masterAccount, flags);
    }

    public static final Parcelable.Creator<MasterAccountState> CREATOR = new MasterAccountStateCreator();

    public static final class MasterAccountStateCreator implements Parcelable.Creator<MasterAccountState> {

        @Override
        public MasterAccountState createFromParcel(Parcel parcel) {
            Intrinsics.f("parcel", parcel);
            // Reads back the single account that writeToParcel wrote.
            return new MasterAccountState(parcel.readParcelable(MasterAccountState.class.getClassLoader()));
        }

        @Override
        public MasterAccountState[] newArray(int i) {
            return new MasterAccountState[i];
        }
    }
}
