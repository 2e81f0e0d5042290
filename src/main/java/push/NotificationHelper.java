/*
 * Registers the app's notification channels and posts push notifications that open an activity
 * chosen by the payload. The constructor creates one system channel per NotificationChannelType
 * constant. The static show builds an Intent, wraps it in a PendingIntent, passes it to
 * createBuilder and posts the result through NotificationManagerCompat. show always uses the
 * DEFAULT channel, so that channel must have been registered by the constructor first.
 */
package push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.yandex.go.platform.web_api.data.Payload;
import com.yandex.go.push.factory.internal.DeeplinkActivity;
import com.yandex.go.ui.PlatformActivity;
import com.yango.eats.R;

import ii.l_2;

import kotlin.text.StringsKt;

import util.EnumOrdinals;

import kotlin.NoWhenBranchMatchedException;

public final class NotificationHelper {

    public final Context context;

    public final NotificationManagerCompat compatManager;

    /**
     * Each constant describes one channel: its id, a string resource for the visible name, an
     * importance code mapped in the constructor, and whether a badge is shown.
     */
    public enum NotificationChannelType {
        DEFAULT("default", R.string.notification_channel_default, 1, true);

        public final String id;

        public final int nameResId;

        public final int importance;

        public final boolean showBadge;

        private NotificationChannelType(String id, int nameResId, int importance, boolean showBadge) {
            this.id = id;
            this.nameResId = nameResId;
            this.importance = importance;
            this.showBadge = showBadge;
        }

    }

    public NotificationHelper(Context context) {
        l_2.f("context", context);
        this.context = context;
        this.compatManager = NotificationManagerCompat.from(this.context);

        // Channel registration runs on every construction; registering an id that already exists
        // does not create a second channel.
        for (final NotificationChannelType channelType: NotificationChannelType.values()) {
            l_2.f("channel", channelType);
            Context context2 = this.context;
            Object systemService = context2.getSystemService("notification");
            NotificationManager manager = null;
            if (systemService instanceof NotificationManager) {
                manager = (NotificationManager) systemService;
            }
            // If the system service is not a NotificationManager, no channel is registered for
            // that constant and no error is raised.
            if (manager != null) {

                int importance;

                // The enum's importance code is mapped through its ordinal: ordinal 0 gives level
                // 3, ordinal 1 gives 4, and ordinal 2 gives 2. Any other ordinal throws
                // NoWhenBranchMatchedException and aborts construction.
                switch (EnumOrdinals.ordinal(channelType.importance)) {
                    case 0: {
                        importance = 3;
                        break;
                    }
                    case 1: {
                        importance = 4;
                        break;
                    }
                    case 2: {
                        importance = 2;
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }

                final Resources resources = context2.getResources();
                String string = resources.getString(channelType.nameResId);

                l_2.e("resources.getString(stringId)", string);
                final NotificationChannel notificationChannel = new NotificationChannel(channelType.id, string, importance);

                notificationChannel.setShowBadge(channelType.showBadge);
                manager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * The payload picks the target. A deeplink opens DeeplinkActivity with the URL as data and a
     * VIEW action. A raw object opens PlatformActivity with the serialized object in the payload
     * extra. No payload opens PlatformActivity with no extra.
     */
    public static void show(NotificationHelper helper, String title, String text, final Payload payload) {
        NotificationChannelType channel = NotificationChannelType.DEFAULT;
        Intent intent = new Intent();

        if (payload instanceof Payload.Deeplink) {
            intent.setClass(helper.context, DeeplinkActivity.class);

            Uri parse = Uri.parse(((Payload.Deeplink) payload).url);
            l_2.e("parse(this)", parse);
            intent.setData(parse);
            intent.setAction("android.intent.action.VIEW");
        } else if (payload instanceof Payload.RawObject) {
            intent.setClass(helper.context, PlatformActivity.class);
            Payload.RawObject rawObject = (Payload.RawObject) payload;
            intent.putExtra("payload", yi.a_2.d.c(Payload.RawObjectSerializer.INSTANCE, rawObject));
        } else if (payload == null) {
            intent.setClass(helper.context, PlatformActivity.class);
        }
        intent.addFlags(536870912);

        PendingIntent activity = PendingIntent.getActivity(helper.context, 0, intent, 201326592);
        l_2.e("getActivity(\n        con\u2026tent.FLAG_IMMUTABLE\n    )", activity);

        NotificationCompat.Builder builder;
        if (title != null && title.length() != 0) {
            builder = helper.createBuilder(text, title, channel, activity);
        } else {
            // Without a title, the part before the first "\n" marker becomes the title.
            String substring = null;
            // The marker is the two characters backslash and n, not a line break, so the body
            // starts at newlineIndex + 2. For Sale\nToday only, the title is Sale and the text is
            // Today only. A marker at index 0 is ignored, which leaves the title null and the text
            // whole.
            int newlineIndex = StringsKt.indexOf(text, "\\n", 0, false);
            if (newlineIndex > 0) {
                substring = text.substring(0, newlineIndex);
                l_2.e("this as java.lang.String\u2026ing(startIndex, endIndex)", substring);
                text = text.substring(newlineIndex + 2);
                l_2.e("this as java.lang.String).substring(startIndex)", text);
            }
            // An empty remaining text becomes null, so the notification shows no body line.
            builder = helper.createBuilder(text.length() == 0 ? null : text, substring, channel, activity);
        }
        // The notification id is this PendingIntent's hash code, so a post that yields an equal id
        // replaces the earlier notification instead of adding another.
        helper.show(activity.hashCode(), builder.build());
    }

    /**
     * Builds a notification on the given channel that fires pendingIntent when tapped and
     * auto-cancel then removes it. Its timestamp is the current time. The same text feeds both the
     * collapsed line and the expandable big-text style. Title and text may be null.
     */
    public final NotificationCompat.Builder createBuilder(CharSequence text, CharSequence title, NotificationChannelType channelType, final PendingIntent pendingIntent) {
        final Context context = this.context;
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelType.id);
        builder.setSmallIcon(R.drawable.notification);
        builder.setColor(context.getColor(R.color.app_notification_color));
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setDefaults(-1);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(title);
        builder.setContentText(text);
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(text);
        builder.setStyle(bigTextStyle);
        return builder;
    }

    /**
     * Posts the notification under this id, replacing any shown notification with the same id.
     */
    private final void show(int id, final Notification notification) {
        this.compatManager.notify(id, notification);
    }

}
