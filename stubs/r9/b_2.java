// Stands for the review library's internal class-loading anchor (com.google.android.play.core.review.internal.zzc); reading a only loads the class.
package r9;

public final class b_2 {
    public static int a;

    private b_2() {
    }
}
