/*
 * A two-method contract with no return values; implementers must supply both methods.
 */
package m0;

import android.view.View;

/**
 * A callback with a view event a(View) and a plain event c(); the merged payment helper implements
 * both as no-ops.
 */
public interface z0_2 {
    void a(View view);

    void c();
}
