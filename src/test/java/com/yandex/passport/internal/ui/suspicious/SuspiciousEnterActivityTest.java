package com.yandex.passport.internal.ui.suspicious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.push.SuspiciousEnterPush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuspiciousEnterActivityTest {

    @Test
    public void pushWarningShowsItsTextAndCancelCloses() {
        SuspiciousEnterPush push = new SuspiciousEnterPush("security", null, null, null, null, null,
                1L, 42L, "p1", "Signed in from a new device", "Was it you?", null);
        Intent intent = new Intent().putExtra("push_payload", push);
        SuspiciousEnterActivity activity =
                Robolectric.buildActivity(SuspiciousEnterActivity.class, intent).setup().get();

        assertEquals("Signed in from a new device",
                ((TextView) activity.findViewById(R.id.text_suspicious_title)).getText().toString());
        assertEquals("Was it you?",
                ((TextView) activity.findViewById(R.id.text_suspicious_message)).getText().toString());
        activity.findViewById(R.id.button_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
