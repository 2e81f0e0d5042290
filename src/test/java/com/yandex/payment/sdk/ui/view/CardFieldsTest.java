/*
 * Robolectric tests for the card form views. Each test builds a CardNumberView, ExpirationDateView
 * or PersonalInfoView, types into its text field, and checks what the view reports through its
 * listeners, getters and field errors. The expiry and phone tests both show that typing alone puts
 * no error on the field; only validate(true) does.
 */
package com.yandex.payment.sdk.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.cards.form.CardInputEvent;
import bindings.AbstractRule;
import bindings.CardExpiryValidator;
import bindings.CardType;
import bindings.CardValidators;
import bindings.PaymentCardScheme;
import bindings.ValidationResult;
import input.Value;
import java.util.ArrayList;
import ixvolia.RussianPhoneValidator;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.ui.binding.BindFragmentBinding;

@RunWith(RobolectricTestRunner.class)
public class CardFieldsTest {
    /**
     * The application is wrapped in a MaterialComponents theme, which Material text fields need in
     * order to be created.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void cardNumberIsMaskedAndItsTypeReported() {
        CardNumberView view = new CardNumberView(context, null);
        List<Object> events = new ArrayList<>();
        List<CardType> types = new ArrayList<>();
        List<Object> masked = new ArrayList<>();
        // Each listener is a Kotlin function type, so the Java lambdas return Unit.INSTANCE; they
        // only collect what they receive, and the asserts look at the last entry of each list.
        view.setInputEventListener(event -> {
            events.add(event);
            return Unit.INSTANCE;
        });
        view.setOnCardTypeChangedListener(type -> {
            types.add((CardType) type);
            return Unit.INSTANCE;
        });
        view.setCallback(text -> {
            masked.add(text);
            return Unit.INSTANCE;
        });
        // The number starts with 4, so the last reported card type must be in the VISA family.
        // getCardNumber gives the raw digits, while the callback gets the field's text after
        // whatever masking the view applied.
        view.a.b.getEditText().setText("4111111111111111");
        assertEquals("4111111111111111", view.getCardNumber());
        assertEquals(PaymentCardScheme.VISA, types.get(types.size() - 1).family);
        assertEquals(view.a.b.getEditText().getText().toString(), masked.get(masked.size() - 1));
        assertEquals(new CardInputEvent.TextChangeEvent(1), events.get(events.size() - 1));
    }

    @Test
    public void expiryErrorShowsOnlyWhenAsked() {
        ExpirationDateView view = new ExpirationDateView(context, null);
        view.setValidator(new CardExpiryValidator());
        // Month 13 is out of range, yet typing it leaves the field without an error until
        // validate(true) is called.
        view.a.b.getEditText().setText("13/30");
        assertNotNull(view.b());
        assertNull(view.a.b.getError());
        view.validate(true);
        assertNotNull(view.a.b.getError());
        // With a valid 12/30, the month and the year come back split at the slash.
        view.a.b.getEditText().setText("12/30");
        assertNull(view.b());
        assertEquals("12", view.getExpirationMonth());
        assertEquals("30", view.getExpirationYear());
    }

    @Test
    public void bindScreenChecksThePhoneOnlyWhenAsked() {
        BindFragmentBinding binding = BindFragmentBinding.inflate(LayoutInflater.from(context), null);
        PersonalInfoView info = binding.personalInfoView;
        info.setValidators(new CardValidators(null, null, null, new AcceptAll(), new RussianPhoneValidator()));
        // "12345" is too short for a Russian number, but no error shows until validate(true).
        info.phone.getEditText().setText("12345");
        assertNull(info.phone.getError());
        info.validate(true);
        assertNotNull(info.phone.getError());
        // A number of +7 followed by ten digits passes, validate(true) clears the earlier error,
        // and getPersonalInfo returns the number as typed.
        info.phone.getEditText().setText("+79001234567");
        info.validate(true);
        assertNull(info.phone.getError());
        assertEquals("+79001234567", info.getPersonalInfo().phone);
    }

    /**
     * Its apply returns null whatever value it is given, so this rule never produces a
     * ValidationResult of its own.
     */
    static final class AcceptAll extends AbstractRule<Value> {
        @Override
        public ValidationResult apply(Value value) {
            return null;
        }
    }
}
