/*
 * Builds by hand a screen carrying the view ids PhoneConfirmationProvider uses, then checks what
 * constructing the provider does. It must find the code input by id, leave the SMS button null
 * when no such view exists, and resize and centre the code layout's prefix view.
 */
package app.pelledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.passport.R;
import com.yandex.passport.internal.widget.ConfirmationCodeInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone confirmation screen's views: the code layout's prefix spans the input's height, centred. */
@RunWith(RobolectricTestRunner.class)
public class PhoneConfirmationProviderTest {

    @Test
    public void codePrefixFillsTheInputsHeight() {
        // TextInputLayout needs a Material Components theme, so the application context is wrapped
        // in one.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.yango.eats.R.style.Theme_MaterialComponents_Light);
        LinearLayout screen = new LinearLayout(context);
        ConfirmationCodeInput codeInput = new ConfirmationCodeInput(context, null);
        codeInput.setId(R.id.input_phone_code);
        screen.addView(codeInput);
        TextView message = new TextView(context);
        message.setId(R.id.text_message);
        screen.addView(message);
        TextInputLayout codeLayout = new TextInputLayout(context);
        codeLayout.setId(R.id.layout_phone_code);
        codeLayout.setPrefixText("+7");
        screen.addView(codeLayout);

        // Everything under test happens in this constructor; nothing else is called before the
        // checks.
        PhoneConfirmationProvider views = new PhoneConfirmationProvider(screen);

        // The prefix view is found inside the layout by the Material library's own id.
        View prefix = codeLayout.findViewById(com.yango.eats.R.id.textinput_prefix_text);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, prefix.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, prefix.getLayoutParams().height);
        assertEquals(Gravity.CENTER, ((TextView) prefix).getGravity());
        assertSame(codeInput, views.codeInput);
        // No SMS button view was added to the screen, so that field is null.
        assertNull(views.useSmsButton);
    }
}
