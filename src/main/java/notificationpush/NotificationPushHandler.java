/*
 * Push handler that turns a data map into a shown notification, returning true when it took the
 * push and false when it passed on it.
 */
package notificationpush;

import com.yandex.go.platform.web_api.data.Payload;

import java.util.Map;

import push.NotificationHelper;

import pushprocessing.PushHandler;

/**
 * A push with text is shown as a notification; its deeplink or raw payload is what a tap opens.
 */
public final class NotificationPushHandler implements PushHandler {
    public final NotificationHelper helper;

    public NotificationPushHandler(NotificationHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean handle(Map<String, String> data) {
        String text = data.get("text");
        // Text is the only required key. Without it, nothing is shown and false reports the push
        // as not handled.
        if (text == null) {
            return false;
        }
        String deeplink = data.get("deeplink");
        String payload = data.get("payload");
        // A deeplink wins over a payload when both are present. With neither, the notification
        // shows with a null target, and a missing title passes null to show.
        Payload target = deeplink != null ? new Payload.Deeplink(deeplink, false) : payload != null ? new Payload.RawObject(payload) : null;
        NotificationHelper.show(helper, data.get("title"), text, target);
        return true;
    }
}
