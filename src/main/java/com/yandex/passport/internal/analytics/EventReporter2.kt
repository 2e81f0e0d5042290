/*
 * Each report method builds a small string map and hands it, with a fixed AnalyticsEvent, to the
 * one AnalyticsTracker, so the tracker's extensions apply to all of them. Failures are sent as
 * full stack traces under "error", ids and numbers as decimal text, and booleans as "true" or
 * "false". ProviderFormatter and the companion hold the static naming rules: the social subtype
 * that AnalyticsSubtypes and SocialAuthReporter use, and the text name of each account selection
 * mode.
 */
package com.yandex.passport.internal.analytics

import android.util.Log
import com.yandex.passport.api.AccountSelectionMode
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.AuthError

/**
 * The legacy event reporter: named report methods over one [AnalyticsTracker]. The tracker is
 * reachable under each field name its callers use.
 */
class EventReporter2(@JvmField val analyticsTracker: AnalyticsTracker) {
    /**
     * Because these are one instance, an extension added through any field applies to events sent
     * through every other.
     */
    @JvmField val tracker = analyticsTracker
    @JvmField val reporter = analyticsTracker
    @JvmField val analyticsHelper = analyticsTracker
    @JvmField val analyticsTrackerWrapper = analyticsTracker
    @JvmField val eventReporter = analyticsTracker

    fun reportError(throwable: Throwable) {
        analyticsTracker.trackError(AnalyticsEvent.ERROR, throwable)
    }

    /** An error a screen shows: its code, and the failure behind it when there is one. */
    fun reportError(error: AuthError) {
        // When the error has no exception, let yields null and toString turns it into the text
        // "null", so the error key is always present.
        analyticsTracker.trackEvent(AnalyticsEvent.ERROR, mapOf("error_code" to error.errorCode, "error" to error.exception?.let { Log.getStackTraceString(it) }.toString()))
    }

    fun reportUnknownError(throwable: Throwable) {
        analyticsTracker.trackError(AnalyticsEvent.ErrorEvent.SHOW_UNKNOWN_ERROR, throwable)
    }

    fun reportLoadError(errorCode: Int, url: String?) {
        // A null url is sent as the text "null", and the error code as its decimal string.
        analyticsTracker.trackEvent(
            AnalyticsEvent.ErrorEvent.WEB_RESOURCE_LOADING_ERROR,
            mapOf("error_code" to errorCode.toString(), "url" to url.toString())
        )
    }

    fun reportNetworkError(errorCode: Int, url: String?) {
        analyticsTracker.trackEvent(
            AnalyticsEvent.ErrorEvent.WEB_NETWORK_ERROR,
            mapOf("error_code" to errorCode.toString(), "url" to url.toString())
        )
    }

    /**
     * relogin is always sent, as "true" or "false"; reportMasterAccount sends the same event
     * without it.
     */
    fun reportAccountChosen(account: PassportAccount, relogin: Boolean) {
        analyticsTracker.trackEvent(
            AnalyticsEvent.AuthEvent.RETURN_ACCOUNT,
            mapOf("uid" to account.uid.value.toString(), "relogin" to relogin.toString())
        )
    }

    fun reportMasterAccount(account: PassportAccount) {
        analyticsTracker.trackEvent(AnalyticsEvent.AuthEvent.RETURN_ACCOUNT, mapOf("uid" to account.uid.value.toString()))
    }

    fun reportAnalytics(analyticsFromValue: AnalyticsFromValue, uid: Long) {
        analyticsTracker.trackEvent(
            AnalyticsEvent.AuthEvent.SAVE_MODERN_ACCOUNT,
            mapOf("from" to analyticsFromValue.fromValue, "uid" to uid.toString())
        )
    }

    /**
     * Only whether a response came back is sent, not the response itself: non-null gives "true".
     */
    fun reportUid(analyticsFromValue: AnalyticsFromValue, response: Any?) {
        analyticsTracker.trackEvent(
            AnalyticsEvent.UidRequest.RESULT,
            mapOf("from" to analyticsFromValue.fromValue, "success" to (response != null).toString())
        )
    }

    fun reportLogout(uid: Uid?) {
        // A null uid sends the logout event with no parameters at all.
        val params = if (uid == null) emptyMap() else mapOf("uid" to uid.value.toString())
        analyticsTracker.trackEvent(AnalyticsEvent.CoreEvent.LOGOUT, params)
    }

    fun reportSmartLockError(throwable: Throwable?, message: String) {
        // message is always present, and error is added only when there is a throwable.
        val params = linkedMapOf("message" to message)
        if (throwable != null) {
            params["error"] = Log.getStackTraceString(throwable)
        }
        analyticsTracker.trackEvent(AnalyticsEvent.AuthEvent.SmartLockEvent.IMPORT_ERROR, params)
    }

    fun reportSmartLockReadSuccess() {
        analyticsTracker.trackEvent(AnalyticsEvent.AuthEvent.SmartLockEvent.IMPORT_SUCCESS, emptyMap())
    }

    fun reportSmartLockSaveSuccess() {
        analyticsTracker.trackEvent(AnalyticsEvent.AuthEvent.SmartLockEvent.SAVE_SUCCESS, emptyMap())
    }

    /** The provider label of the social events; mail providers are told apart by a prefix. */
    object ProviderFormatter {
        /**
         * JvmStatic lets Java call format on the class without going through INSTANCE. With code
         * "abc", isMail true gives "mailish_abc" and false gives "abc".
         */
        @JvmStatic
        fun format(providerCode: String, isMail: Boolean): String =
            if (isMail) "mailish_$providerCode" else providerCode
    }

    companion object {
        /**
         * Only the two listed modes have names, and looking up any mode missing from the map
         * returns null.
         */
        @JvmField
        val modeNames: Map<AccountSelectionMode, String> = mapOf(
            AccountSelectionMode.EXACTLY_ONE_ACCOUNT to "exactly_one",
            AccountSelectionMode.ONE_OR_MORE_ACCOUNT to "one_or_more",
        )

        /**
         * This is the same map object as modeNames, not a copy.
         */
        @JvmField
        val SELECTION_MODE_NAMES: Map<AccountSelectionMode, String> = modeNames

        fun socialSubtype(providerCode: String, isMail: Boolean): String =
            ProviderFormatter.format(providerCode, isMail)
    }
}
