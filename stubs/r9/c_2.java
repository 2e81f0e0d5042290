// Stands for the review service's binder interface (com.google.android.play.core.review.internal.zzf).
package r9;

import com.google.android.play.core.review.internal.zzf;

public interface c_2 extends zzf {
}
