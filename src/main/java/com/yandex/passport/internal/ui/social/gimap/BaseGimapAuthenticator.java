/*
 * Base view model for mail (IMAP/SMTP) sign-in that wires a GimapAccountInteraction to the
 * abstract fetchImapSettings step. The constructor builds a callback that takes the account and
 * the result. It serialises the email, the IMAP and SMTP settings, and the environment id into
 * JSON, or uses null. It writes that value to the account's stash under GIMAP_TRACK through the
 * shared GimapViewModel's accountsUpdater, then posts the account on masterAccountEvent.
 * reportError sends a GIMAP_ERROR analytics event carrying the error's name.
 */
package com.yandex.passport.internal.ui.social.gimap;

import androidx.collection.ArrayMap;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.AnalyticsUtils;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountException;
import com.yandex.passport.internal.interaction.GimapAccountInteraction;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.stash.StashKey;
import com.yandex.passport.internal.ui.base.BaseViewModel;

import kotlin.Pair;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseGimapAuthenticator extends BaseViewModel {
    public final GimapViewModel accountRepository;
    public final EventReporter2 reporter;
    public final GimapAccountInteraction interaction;

    public BaseGimapAuthenticator(GimapViewModel gimapViewModel, EventReporter2 reporter) {
        super();
        this.accountRepository = gimapViewModel;
        this.reporter = reporter;
        final GimapAccountInteraction.Callback callback = (masterAccount, result) -> {
            String smtpJson;
            GimapServerSettings imapSettings = result.imapSettings;
            GimapServerSettings smtpSettings = result.smtpSettings;
            // JSON is built only when an email is present and both server settings report
            // isValid(). Otherwise null is written, so an incomplete result stores null under
            // GIMAP_TRACK.
            boolean hasSettings = result.email != null
                    && imapSettings.isValid()
                    && smtpSettings.isValid();
            if (hasSettings) {
                JSONObject resultJson = new JSONObject();
                resultJson.put("email", result.email);
                resultJson.put("imapSettings", imapSettings.toJson());
                resultJson.put("smtpSettings", smtpSettings.toJson());
                resultJson.put("environment", result.environment.id);
                smtpJson = resultJson.toString();
            } else {
                smtpJson = null;
            }

            // The stash update is issued before the account is posted, so the GIMAP_TRACK write
            // comes first in the order of calls.
            gimapViewModel.accountsUpdater.updateStash(masterAccount, new Pair<>(StashKey.GIMAP_TRACK, smtpJson));
            gimapViewModel.masterAccountEvent.postValue(masterAccount);
        };
        GimapAccountInteraction accountInteraction = new GimapAccountInteraction(this::fetchImapSettings, callback);
        bindInteraction(accountInteraction);
        this.interaction = accountInteraction;
    }

    public abstract MasterAccount fetchImapSettings(GimapViewState gimapViewState) throws
            IOException, JSONException,
            NetworkResponseException, InvalidTokenException, AccountException;

    public void reportError(GimapErrorType errorType) {
        ArrayMap<String, String> params = AnalyticsUtils.newParams(reporter);
        // errorName becomes the "error" parameter, alongside the common parameters that
        // AnalyticsUtils.newParams fills in for this reporter.
        params.put("error", errorType.errorName);
        reporter.tracker.trackEvent(AnalyticsEvent.AuthEvent.SocialAuthEvent.GimapEvent.GIMAP_ERROR, params);
    }
}
