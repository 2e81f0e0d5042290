/*
 * Arguments come as data, then resultCode, the reverse of the order in Activity.onActivityResult.
 */
package bindings;

import android.content.Intent;

/**
 * Takes the result of an activity started for a payment request (Google Pay's payment sheet).
 */
public interface ActivityResultHandler {
    void onActivityResult(Intent data, int resultCode);
}
