// Stands for androidx.core's ViewCompat.performReceiveContent: the part of the content that the view leaves, or null.
package viewcontent;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewContentDispatcher {
    private ViewContentDispatcher() {
    }

    public static ContentInfoCompat dispatch(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
