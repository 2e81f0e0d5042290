package com.yandex.go.push.firebase.internal

import com.google.firebase.messaging.FirebaseMessagingService
import components.ComponentCatalog
import di.AppComponent
import formatting.formatMap
import messaging.BundleMessage
import messaging.PushMessage

public class FirebasePushService : FirebaseMessagingService() {

    override fun onNewToken(newToken: String) {
        pushComponent.tokenHandler.onToken(newToken)
    }

    override fun d(message: PushMessage) {
        // Builds a readable summary of the message; the text itself is not used.
        buildString {
            append("Message id: ")
            // Falls back to the unprefixed key when the prefixed id is absent; a null id is
            // appended as the text "null".
            val iD = message.bundle.getString("google.message_id")
                ?: message.bundle.getString("message_id")
            append(iD)
            appendLine()
            // Only when the message has no notification but its bundle qualifies is one built from
            // the bundle.
            if (message.notification == null && BundleMessage.isPushMessage(message.bundle)) {
                message.notification = PushMessage.Notification(BundleMessage(message.bundle))
            }
            message.notification?.let {
                append("Notification: ${it.title}, ${it.body}")
                appendLine()
            }
            append("Data: \n${formatMap(message.data)}")
        }

        // Every message reaches the handler, whether or not it carried a notification.
        pushComponent.pushHandler.handle(message.data)
    }

    val pushComponent: ComponentCatalog
        get() {
            val applicationContext = applicationContext
            // Throws IllegalArgumentException when the application does not implement
            // AppComponent.Holder, since the catalog is only reachable through it.
            require(applicationContext is AppComponent.Holder) {
                "${FirebasePushService::class.java} must implement AppComponent.Holder"
            }
            return applicationContext.appComponent.pushComponent.value
        }
}
