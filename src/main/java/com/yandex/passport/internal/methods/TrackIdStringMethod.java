/*
 * String key "track-id", hyphenated, unlike the "track_id" entry used by TrackIdMethod.
 */
package com.yandex.passport.internal.methods;

public final class TrackIdStringMethod extends StringKey {

    public static final TrackIdStringMethod INSTANCE = new TrackIdStringMethod();

    public TrackIdStringMethod() {
        super("track-id", 1);
    }
}
