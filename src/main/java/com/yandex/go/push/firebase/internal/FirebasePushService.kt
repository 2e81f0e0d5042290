/*
 * Receives the messaging service's callbacks and passes them to the push component. Each new token
 * goes to its token handler, and each received message's data map goes to its push handler.
 */
package com.yandex.go.push.firebase.internal

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import push.PushComponent as ComponentCatalog
import app.wiring.AppComponent
import formatting.formatMap

public class FirebasePushService : FirebaseMessagingService() {

    override fun onNewToken(newToken: String) {
        pushComponent.tokenHandler.onToken(newToken)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Builds a readable summary of the message; the text itself is not used.
        buildString {
            append("Message id: ")
            // A null id is appended as the text "null".
            val iD = message.messageId
            append(iD)
            appendLine()
            message.notification?.let {
                append("Notification: ${it.title}, ${it.body}")
                appendLine()
            }
            append("Data: \n${formatMap(message.data)}")
        }

        // Only the data map is passed on; the notification's title and body are not handed to the
        // push handler.
        pushComponent.pushHandler.handle(message.data)
    }

    /**
     * Looked up again on every access from the application context, which must be an
     * AppComponent.Holder; otherwise require throws IllegalArgumentException with the message
     * below.
     */
    val pushComponent: ComponentCatalog
        get() {
            val applicationContext = applicationContext
            require(applicationContext is AppComponent.Holder) {
                "${FirebasePushService::class.java} must implement AppComponent.Holder"
            }
            return applicationContext.appComponent.pushComponent.value
        }
}
