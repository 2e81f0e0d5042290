/*
 * Checks that ContentCommitConnection, wrapped around a plain BaseInputConnection for a View,
 * turns a keyboard's commitContent call into delivery through the receive-content listener that
 * ViewCompat registered on that view. The listener records the URI of the first clip item. The
 * test commits one PNG URI and expects a true return with that URI recorded exactly once.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Content that the keyboard commits reaches the view's content receiver. */
@RunWith(RobolectricTestRunner.class)
public class ContentCommitConnectionTest {

    @Test
    public void committedImageReachesTheViewsReceiver() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<Uri> received = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (target, payload) -> {
            received.add(payload.getClip().getItemAt(0).getUri());
            return null;
        });
        ContentCommitConnection connection = new ContentCommitConnection(new BaseInputConnection(view, false), new DispatchTask(0, view));
        Uri image = Uri.parse("content://keyboard.test/sticker.png");

        boolean handled = connection.commitContent(new InputContentInfo(image, new ClipDescription("sticker", new String[]{"image/png"})), 0, null);

        assertTrue(handled);
        // A size of exactly one shows that the commit reached the listener once.
        assertEquals(1, received.size());
        assertEquals(image, received.get(0));
    }
}
