/*
 * Declares launching an Intent for a result under a given request code.
 */
package platform.activity.result;

import android.content.Intent;

public interface ActivityLauncher {
    void startActivityForResult(Intent intent, int requestCode);
}
