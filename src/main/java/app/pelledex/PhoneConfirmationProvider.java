/*
 * One class fills three unrelated roles through five untyped fields, and each constructor fills
 * them differently. The provider constructor keeps five providers, and create() builds a
 * SliceExtractor from them. The map constructor stores two checked maps, a tracking config and two
 * strings. The view constructor finds the phone-code views in an inflated layout and adjusts the
 * prefix text of the code layout. create() casts every field to r9.Provider, so it only applies to
 * instances built by the first constructor.
 */
package app.pelledex;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.passport.R;
import com.yandex.passport.internal.widget.ConfirmationCodeInput;

import java.util.Map;

public final class PhoneConfirmationProvider implements r9.Provider {
    public final Object codeInput;
    public final Object messageText;
    public final Object scrollContent;
    public final Object phoneCodeLayout;
    public final Object useSmsButton;

    /**
     * The fields keep the order that create() relies on: image binder, first future source,
     * extraction state, second future source, tracker. The field names do not describe these
     * roles.
     */
    public PhoneConfirmationProvider(r9.Provider codeInput, r9.InstanceProvider messageText, r9.Provider scrollContent, r9.Provider phoneCodeLayout, r9.Provider useSmsButton) {
        this.codeInput = codeInput;
        this.messageText = messageText;
        this.scrollContent = scrollContent;
        this.phoneCodeLayout = phoneCodeLayout;
        this.useSmsButton = useSmsButton;
    }

    public PhoneConfirmationProvider(Map callbackParameters, Map partnerParameters, a5.TrackingConfig scrollContent, String phoneCodeLayout, String useSmsButton) {
        // Only the two maps are checked; the tracking config and both strings are stored
        // unchecked.
        ii.Intrinsics.requireParameter("callbackParameters", callbackParameters);
        ii.Intrinsics.requireParameter("partnerParameters", partnerParameters);
        this.codeInput = callbackParameters;
        this.messageText = partnerParameters;
        this.scrollContent = scrollContent;
        this.phoneCodeLayout = phoneCodeLayout;
        this.useSmsButton = useSmsButton;
    }

    public PhoneConfirmationProvider(View view) {
        ii.Intrinsics.requireParameter("view", view);
        // The code input and the message view go through requireNonNull, while the scroll content,
        // code layout and button are stored even if findViewById returns null.
        View codeInputView = view.findViewById(R.id.input_phone_code);
        ii.Intrinsics.requireNonNull(codeInputView);
        this.codeInput = (ConfirmationCodeInput) codeInputView;
        View messageView = view.findViewById(R.id.text_message);
        ii.Intrinsics.requireNonNull(messageView);
        this.messageText = (TextView) messageView;
        this.scrollContent = view.findViewById(R.id.scroll_view_content);
        TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.layout_phone_code);
        // When the layout exists, its prefix text, if present, gets wrap_content width and
        // match_parent height (-2, -1) and centred gravity (17 is Gravity.CENTER).
        if (textInputLayout != null) {
            AppCompatTextView prefixText = (AppCompatTextView) textInputLayout.findViewById(com.yango.eats.R.id.textinput_prefix_text);
            if (prefixText != null) {
                prefixText.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
                prefixText.setGravity(17);
            }
        } else {
            textInputLayout = null;
        }
        this.phoneCodeLayout = textInputLayout;
        this.useSmsButton = (Button) view.findViewById(R.id.button_use_sms);
    }

    @Override
    public final Object create() {
        // The first, third and fifth providers are created here; the second and fourth are not
        // called but wrapped in ResultFutures.
        Object imageBinder = ((r9.Provider) this.codeInput).create();
        r9.ResultFuture resultFuture = r9.FutureUtils.wrap((r9.Provider) this.messageText);
        Object state = ((r9.Provider) this.scrollContent).create();
        r9.ResultFuture secondFuture = r9.FutureUtils.wrap((r9.Provider) this.phoneCodeLayout);
        Object tracker = ((r9.Provider) this.useSmsButton).create();
        SliceExtractor extractor = new SliceExtractor((ImageBinder) imageBinder, resultFuture, (ExtractionState) state, secondFuture, (ExtractionTracker) tracker);
        return extractor;
    }
}
