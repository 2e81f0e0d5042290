/*
 * Turns incoming account push payloads into user-facing notifications. The payload's uid is
 * matched to a stored account, and payloads for unknown or unsubscribed accounts are dropped. A
 * suspicious-sign-in push opens its screen at once when the app is in the foreground; otherwise it
 * posts a notification with a change-password action. A web scenario push posts a notification
 * that opens a web card, sends a dismiss broadcast when swiped away, and reports its creation.
 * Both kinds share one high-importance channel, created on first need, and take their notification
 * IDs from the push timestamp in seconds.
 */
package com.yandex.passport.internal.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.yandex.passport.R
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.ThemeMode
import com.yandex.passport.common.analytics.IdentifiersProvider
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.url.Url
import com.yandex.passport.common.util.runBlockingResult
import com.yandex.passport.internal.NotificationConstants
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsUtils
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.toCommonEnvironment
import com.yandex.passport.internal.methods.toCommonProperties
import com.yandex.passport.internal.methods.toCommonUid
import com.yandex.passport.internal.methods.toSlothTheme
import com.yandex.passport.internal.properties.WebCardProperties
import com.yandex.passport.internal.report.PushSubscriptionReportState
import com.yandex.passport.internal.report.reporters.WebAmEventReporter
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothActivity
import com.yandex.passport.internal.ui.suspicious.SuspiciousEnterActivity
import com.yandex.passport.internal.util.isApplicationInForeground
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.SlothParams
import logging.DebugLogger
import logging.LogLevel as LogLevel2
import payload.PushPayload

/**
 * Two pushes whose timestamps fall in the same second get the same notification ID and tag, so the
 * later one replaces the earlier one on screen.
 */
internal class PushNotifier(
    private val context: Context,
    private val accountsRetriever: AccountsRetriever,
    private val eventReporter: EventReporter2,
    private val pushReporter: WebAmEventReporter,
    private val identifiersProvider: IdentifiersProvider,
    private val applicationDetailsProvider: ClientCredentials,
    private val pushSubscriber: PushSubscriber
) : PushManager {
    /**
     * Looked up once at construction and reused for every notification and channel call.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * ONE_SHOT lets each pending intent fire at most once; IMMUTABLE stops the receiving side from
     * changing the wrapped intent.
     */
    private val pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE

    /** Shows the push of an account module message; a null payload is a message of someone else. */
    override fun handle(pushPayload: PushPayload?) {
        if (pushPayload != null) {
            showNotification(pushPayload)
        }
    }

    fun showNotification(pushPayload: PushPayload) {
        // The lookup runs over all stored accounts; a null result means the push names an account
        // this device no longer has.
        val account = accountsRetriever.retrieve().findByUid(Uid.Factory.from(pushPayload.uid))
        if (account == null) {
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(
                    LogLevel2.ERROR,
                    null,
                    "Account with uid ${pushPayload.uid} not found"
                )
            }
            // Only web scenario pushes report a bad-payload analytics event; a suspicious-sign-in
            // push for a missing account is only logged.
            if (pushPayload is WebScenarioPush) {
                eventReporter.analyticsTrackerWrapper.trackEvent(AnalyticsEvent.WebCardPushEvent.BAD_PAYLOAD, emptyMap())
            }
            return
        }
        // The account still exists but is no longer subscribed, for example after logout, so
        // nothing is shown.
        if (!pushSubscriber.isSubscribed(account.uid)) {
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(
                    LogLevel2.ERROR,
                    null,
                    "Account with uid ${pushPayload.uid} was logout and can't show notificaiton"
                )
            }
            return
        }
        when (pushPayload) {
            is SuspiciousEnterPush -> {
                // The receipt is tracked before the branch on foreground state, so it is counted
                // whether or not a notification is posted.
                val params = AnalyticsUtils.newParams(eventReporter)
                params.put("push_id", pushPayload.pushId)
                params.put("uid", pushPayload.uid.toString())
                eventReporter.analyticsTrackerWrapper.trackEvent(AnalyticsEvent.SecurePushEvent.GET_PUSH, params)

                val time = pushPayload.timestamp
                // Milliseconds become whole seconds so the value fits an Int. For example,
                // 1,700,000,123,456 ms gives 1,700,000,123.
                val requestCode = (time / 1000).toInt()
                val activityIntent = Intent(context, SuspiciousEnterActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("push_payload", pushPayload)
                // In the foreground the screen opens directly. NEW_TASK is needed because this
                // context is not necessarily an Activity.
                if (isApplicationInForeground(context)) {
                    context.startActivity(activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } else {
                    // The content intent takes the even code 2·requestCode and the button takes
                    // the odd code 2·requestCode+1. For requestCode 5 these are 10 and 11, so the
                    // two pending intents never overwrite each other.
                    val pendingIntent = PendingIntent.getActivity(
                        context, 2 * requestCode, activityIntent, pendingIntentFlags
                    )

                    // Same screen and payload as the content intent, but the action lets the
                    // activity tell a tap on the change-password button from a tap on the
                    // notification body.
                    val url = Intent(context, SuspiciousEnterActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("push_payload", pushPayload)
                        .setAction("com.yandex.passport.internal.CHANGE_PASSWORD")
                    val changePasswordPendingIntent = PendingIntent.getActivity(
                        context, 2 * requestCode + 1, url, pendingIntentFlags
                    )
                    val message = context.getString(R.string.passport_push_warn_push_text)
                    val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    // The package name passed here as channel is replaced by CHANNEL_ID through
                    // setChannelId before the notification is built.
                    val builder = NotificationCompat.Builder(context, context.packageName)
                        .setSmallIcon(R.mipmap.passport_ic_suspicious_enter)
                        .setContentTitle(context.getString(R.string.passport_push_warn_push_title))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(sound)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setStyle(
                            NotificationCompat.BigTextStyle()
                                .bigText(message)
                        )
                        .setWhen(time)
                        .addAction(
                            0, context.getString(R.string.passport_push_toast_change_button), changePasswordPendingIntent
                        )
                    // The channel is created only when absent, so its name, lights and importance
                    // are set once and later pushes reuse it.
                    if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                        val notificationChannel = NotificationChannel(
                            CHANNEL_ID,
                            context.getString(R.string.passport_account_type_passport),
                            NotificationManager.IMPORTANCE_HIGH)
                        notificationChannel.description = context.getString(R.string.passport_account_type_passport)
                        notificationChannel.enableLights(true)
                        notificationChannel.lightColor = Color.RED
                        notificationManager.createNotificationChannel(notificationChannel)
                    }
                    builder.setChannelId(CHANNEL_ID)
                    // Tag plus seconds-based ID identify the notification, so a repeat push in the
                    // same second replaces it rather than adding another.
                    notificationManager.notify(NotificationConstants.TAG, requestCode, builder.build())
                }
            }
            is WebScenarioPush -> {
                // The notification ID and the delete broadcast's request code use these seconds
                // directly. The content intent doubles them, but activity and broadcast pending
                // intents are kept apart anyway.
                val notificationId = (pushPayload.timestamp / 1000).toInt()
                val message = pushPayload.body
                val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val builder = NotificationCompat.Builder(context, context.packageName)
                    .setSmallIcon(R.mipmap.passport_ic_suspicious_enter)
                    .setContentTitle(pushPayload.title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(sound)
                val notificationRequestCode = (pushPayload.timestamp / 1000).toInt() * 2

                // Only primaryEnvironment is read from this filter below, and it is the account's
                // own environment.
                val filterBuilder = AccountFilter.Builder()
                filterBuilder.setPrimaryEnvironment(account.uid.environment)
                filterBuilder.setAccountType(AccountType.SOCIAL)
                val filter = filterBuilder.build()
                WebCardProperties.Builder().build()

                // The web card is told to load the push's URL for this account in the system
                // theme. The other parameters are the environment, null and properties built from
                // null.
                val slothParams = SlothParams(
                    Destination.WebUrlPushDestination(
                        Url.from(Uri.parse(pushPayload.webviewUrl)),
                        account.uid.toCommonUid(),
                        toSlothTheme(ThemeMode.FOLLOW_SYSTEM),
                    ),
                    toCommonEnvironment(filter.primaryEnvironment),
                    null,
                    toCommonProperties(null)
                )

                // The sloth parameters travel as bundle extras, which WebCardSlothActivity reads
                // when the notification is tapped.
                val intent = Intent(context, WebCardSlothActivity::class.java)
                    .putExtras(slothParams.toBundle())

                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context, notificationRequestCode, intent, pendingIntentFlags
                    )
                )
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(message)
                    )
                // Swiping the notification away sends a broadcast to
                // NotificationDismissedReceiver. It carries the app key, device ID, message text
                // and uid bundle so the dismissal can be attributed.
                builder.setDeleteIntent(PendingIntent.getBroadcast(
                    context,
                    notificationId,
                    Intent(context, NotificationDismissedReceiver::class.java).setAction("com.yandex.passport.NOTIFICATION_DISMISS").putExtra("app_id", applicationDetailsProvider.key).putExtra(
                        "device_id", runBlockingResult { identifiersProvider.loadDeviceId() }.getOrNull()?.value
                    ).putExtra("notification_message", message)
                        .putExtra("uid", account.uid.toBundle()),
                    pendingIntentFlags
                ))
                // The push timestamp, in milliseconds, sets the time shown on the notification.
                builder.setWhen(pushPayload.timestamp)
                if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                    val notificationChannel = NotificationChannel(
                        CHANNEL_ID,
                        context.getString(R.string.passport_account_type_passport),
                        NotificationManager.IMPORTANCE_HIGH)
                    notificationChannel.description = context.getString(R.string.passport_account_type_passport)
                    notificationChannel.enableLights(true)
                    notificationChannel.lightColor = Color.RED
                    notificationManager.createNotificationChannel(notificationChannel)
                }
                builder.setChannelId(CHANNEL_ID)
                notificationManager.notify(NotificationConstants.TAG, notificationId, builder.build())
                // Creation is reported only after notify. The device ID is loaded again by a
                // second blocking call, and an empty string stands in when it cannot be loaded.
                pushReporter.reportWebAmEvent(
                    PushSubscriptionReportState.NotificationCreateReportState.INSTANCE,
                    account.uid,
                    runBlockingResult { identifiersProvider.loadDeviceId() }.getOrNull()?.value ?: "",
                    applicationDetailsProvider.key,
                    message
                )
            }
        }
    }

    /**
     * One channel ID is shared by both notification kinds, so they appear under the same entry in
     * system settings.
     */
    private companion object {
        private const val CHANNEL_ID = "com.yandex.passport"
    }
}
