// Stands for the review library's request client (com.google.android.play.core.review.zzi): a is its service
// connection, b the package name, c the logger; the request goes to the served ReviewManager.
package t9;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import r9.c_2;
import r9.o_2;
import v5.b_2;

public final class f_2 {
    public static final b_2 c = new b_2("PlayCore");
    public final o_2<c_2> a;
    public final String b;
    public final ReviewManager d;

    public f_2(Context context) {
        this.b = context.getPackageName();
        this.d = ReviewManagerFactory.create(context);
        this.a = new o_2<>();
    }
}
