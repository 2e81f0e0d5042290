// Stands for Play Core's logger (the review library's com.google.android.play.core.review.internal.zzi): d logs info, b an
// error.
package v5;

import com.google.android.play.core.review.internal.zzi;

public final class b_2 {
    private final zzi logger;

    public b_2(String tag) {
        this.logger = new zzi(tag);
    }

    public int d(String format, Object... args) {
        return logger.zzc(format, args);
    }

    public int b(String format, Object... args) {
        return logger.zza(format, args);
    }
}
