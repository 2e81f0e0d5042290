/*
 * Filters pushes by their data map: only when the text key is missing or maps to null does the
 * wrapped handler see the push. For example, a map with text "Hi" yields false without calling the
 * handler.
 */
package api.connection;

import java.util.Map;

import pushprocessing.PushHandler;

/**
 * Hands only silent pushes (those without text to show) on to its handler; a push with text goes to
 * the notification handler instead.
 */
public final class l2_2 implements PushHandler {
    public final PushHandler handler;

    public l2_2(PushHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean handle(Map<String, String> data) {
        return data.get("text") == null && handler.handle(data);
    }
}
