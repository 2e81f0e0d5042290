/*
 * Typed TrackId key "track_id" with flag true; TrackIdStringMethod uses "track-id", a different
 * entry.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.TrackId;

public final class TrackIdMethod extends TypedKey<TrackId> {

    public static final TrackIdMethod INSTANCE = new TrackIdMethod();

    public TrackIdMethod() {
        super("track_id", true);
    }
}
