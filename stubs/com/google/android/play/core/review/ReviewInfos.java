// Reads the served ReviewInfo's package-private values, which the code calls as a() (the confirmation intent) and
// b() (no dialog needed).
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfos {
    private ReviewInfos() {
    }

    public static PendingIntent a(ReviewInfo info) {
        return info.zza();
    }

    public static boolean b(ReviewInfo info) {
        return info.zzb();
    }
}
