/*
 * Maps an event id to its name by indexing into a fixed table.
 */
package com.yandex.passport.sloth;

/**
 * Names of the SlothAnalyticsEvent ids, as reported to the host.
 */
public final class WebAmEventNames {
    private static final String[] NAMES = {
        null, "registrationStarted", "analyticsFrom", "cancelled", "error", "reason", "message", "notice",
        null, "closed", "opened", "socialConfiguration", "variant", "shown", "eventData", "url", "urlResult",
        "uiEvent", "uiError", "uiWish", "stateChanged", "errorWithCode"
    };

    private WebAmEventNames() {
    }

    public static String toName(int eventId) {
        // Ids out of range and null slots both fall back to the decimal id: 3 gives cancelled, but
        // 0, 8, 22 and -1 give their own digits.
        String name = eventId >= 0 && eventId < NAMES.length ? NAMES[eventId] : null;
        return name != null ? name : String.valueOf(eventId);
    }
}
