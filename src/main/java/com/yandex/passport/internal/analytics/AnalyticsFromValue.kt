/*
 * Tags each login path with the "from" text and login action code that it reports, and the
 * companion holds a shared instance for each known source. source is the same text under another
 * name. value and toEvent both wrap fromValue in a new AnalyticsEvent.Event on every read. Because
 * this is a data class, two instances with equal fields compare equal.
 */
package com.yandex.passport.internal.analytics

/**
 * Where an authorization comes from: [fromValue] is the "from" value sent to the backend and the
 * analytics, [requestCode] the login action code that the login result carries.
 */
data class AnalyticsFromValue(
    val fromValue: String,
    val requestCode: Int?,
    val isAutoLogin: Boolean = false,
) {
    val source: String
        get() = fromValue

    val value: AnalyticsEvent.Event
        get() = toEvent()

    fun toEvent(): AnalyticsEvent.Event = AnalyticsEvent.Event(fromValue)

    companion object {
        // Several sources share a request code: cookie, token and both mailing sources all carry
        // 8, and gimap and gimap_login both carry 9. The code alone therefore does not tell these
        // sources apart; only fromValue does.
        @JvmField val CAPTCHA = AnalyticsFromValue("captcha", 3)
        @JvmField val COOKIE_AUTHORIZATION = AnalyticsFromValue("cookie", 8)
        @JvmField val GIMAP = AnalyticsFromValue("gimap", 9)
        @JvmField val GIMAP_LOGIN = AnalyticsFromValue("gimap_login", 9)
        @JvmField val LITE = AnalyticsFromValue("lite", 5)
        @JvmField val MAILING_SUBSCRIPTION_UPDATE = AnalyticsFromValue("mailing_subscription_update", 8)
        @JvmField val MAILING_UNSUBSCRIBE = AnalyticsFromValue("mailing_unsubscribe", 8)
        @JvmField val METHOD_LOGIN = AnalyticsFromValue("method_login", 3)
        @JvmField val NEOPHONISH = AnalyticsFromValue("neophonish", 15)
        @JvmField val PHONISH_REGISTRATION = AnalyticsFromValue("phonish", 6)
        @JvmField val REGISTRATION = AnalyticsFromValue("registration", 5)
        @JvmField val SOCIAL = AnalyticsFromValue("social", 2)
        @JvmField val TOKEN_AUTHORIZATION = AnalyticsFromValue("token", 8)
        @JvmField val TRACK_ID = AnalyticsFromValue("track_id", 11)
        // UNKNOWN is the only predefined source without a request code.
        @JvmField val UNKNOWN = AnalyticsFromValue("unknown", null)
        // retry is the only predefined source with isAutoLogin set to true.
        @JvmField val retry = AnalyticsFromValue("autologin_retry", 7, true)
    }
}
