/*
 * Tests the two ways ChallengerInputView hands a code to its setup callback. Dotted input sends as
 * soon as its last digit is typed, while Sms input waits for the Done action.
 */
package com.yandex.payment.sdk.ui.view;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChallengerInputViewTest {
    @Test
    public void amountIsSentOnceAllItsDigitsAreIn() {
        List<Object> sent = new ArrayList<>();
        ChallengerInputView view = new ChallengerInputView(RuntimeEnvironment.getApplication(), null);
        view.setup(ChallengerInputView.InputType.Dotted, code -> { sent.add(code); return Unit.INSTANCE; });
        view.binding.input.setText("12");
        // Two digits do not complete the input, so nothing is sent yet.
        assertEquals(0, sent.size());
        view.binding.input.setText("123");
        // The list holds exactly "123", so the code was sent once, when the third digit came in,
        // and the partial "12" was never sent.
        assertEquals(List.of("123"), sent);
    }

    @Test
    public void smsCodeIsSentWithTheDoneKey() {
        List<Object> sent = new ArrayList<>();
        ChallengerInputView view = new ChallengerInputView(RuntimeEnvironment.getApplication(), null);
        view.setup(ChallengerInputView.InputType.Sms, code -> { sent.add(code); return Unit.INSTANCE; });
        // Even a full six-digit code stays unsent until Done.
        view.binding.input.setText("123456");
        assertEquals(0, sent.size());
        view.binding.input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(List.of("123456"), sent);
    }
}
