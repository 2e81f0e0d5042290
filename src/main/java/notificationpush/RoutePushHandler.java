/*
 * Push handler that claims any push carrying a push_id and forwards that id to the callback.
 */
package notificationpush;

import java.util.Map;

import app.cards.model.StringCallback;

import pushprocessing.PushHandler;

/**
 * A push that carries an id is acknowledged to the backend through the ack routes.
 */
public final class RoutePushHandler implements PushHandler {
    public final StringCallback routes;

    public RoutePushHandler(StringCallback routes) {
        this.routes = routes;
    }

    @Override
    public final boolean handle(Map<String, String> data) {
        String pushId = data.get("push_id");
        // Only a missing push_id returns false and skips the callback. Any id that is present is
        // forwarded, whatever its value.
        if (pushId == null) {
            return false;
        }
        routes.onValue(pushId);
        return true;
    }
}
