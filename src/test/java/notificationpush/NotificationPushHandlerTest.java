/*
 * Tests how a push payload becomes a system notification. Each test hands a string map to a
 * NotificationPushHandler built on a NotificationHelper. It reads back what was posted through
 * Robolectric's notification manager shadow and checks the channel, title, text, and the content
 * intent's target and data. A deeplink opens DeeplinkActivity, no deeplink opens PlatformActivity,
 * and a payload without text posts nothing and is refused.
 */
package notificationpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.yandex.go.push.factory.internal.DeeplinkActivity;
import com.yandex.go.ui.PlatformActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

import push.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class NotificationPushHandlerTest {
    private Context context;
    private ShadowNotificationManager notifications;
    private NotificationPushHandler handler;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The shadow records every notification posted to the real manager, so tests read them
        // back from it.
        notifications = Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        handler = new NotificationPushHandler(new NotificationHelper(context));
    }

    @Test
    public void pushWithDeeplinkIsShownAndOpensTheLink() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Order");
        data.put("text", "Your courier is here");
        data.put("deeplink", "yandexgo://order");

        // handle returns true when a notification was posted.
        assertTrue(handler.handle(data));

        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        // The notification goes to the channel with id default.
        assertEquals("default", notification.getChannelId());
        assertEquals("Order", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        // The content intent is a PendingIntent; its shadow keeps the wrapped Intent so its target
        // and data can be checked.
        ShadowPendingIntent pending = Shadows.shadowOf(notification.contentIntent);
        Intent intent = pending.getSavedIntent();
        // A deeplink routes the tap through DeeplinkActivity, with the link as the intent data.
        assertEquals(DeeplinkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("yandexgo://order", intent.getDataString());
    }

    @Test
    public void textWithoutTitleSplitsAtTheMarker() {
        Map<String, String> data = new HashMap<>();
        // The Java literal holds a backslash followed by n, two characters rather than a line
        // break; the handler splits on that marker.
        data.put("text", "Hi\\nThere");

        assertTrue(handler.handle(data));

        Notification notification = notifications.getAllNotifications().get(0);
        // With no title key, the part before the marker becomes the title and the part after
        // becomes the text.
        assertEquals("Hi", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("There", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        Intent intent = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        // Without a deeplink the tap opens PlatformActivity.
        assertEquals(PlatformActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void silentPushShowsNothing() {
        Map<String, String> data = new HashMap<>();
        // A deeplink alone, with no title or text, is treated as silent.
        data.put("deeplink", "yandexgo://order");

        // handle returns false and nothing is posted.
        assertFalse(handler.handle(data));
        assertEquals(0, notifications.size());
    }
}
