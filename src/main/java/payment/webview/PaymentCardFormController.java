/*
 * Drives a card entry form inside an existing view. The constructor looks up the personal info,
 * card number, expiration date, CVN and save-checkbox views by id, installs the validators, and
 * wires each view to small listener objects that hold this controller. Field callbacks call
 * reportValidity, which combines the field checks and sends the flag plus the current card data to
 * onValidityChanged. The input event forwarders call handleInputEvent, which turns focus, text,
 * completion and error events into analytics events.
 */
package payment.webview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.async.EventParamsBuilder;
import bindings.AnalyticsEvents;
import bindings.CardValidators;
import com.yandex.payment.sdk.ui.view.CardNumberView;
import com.yandex.payment.sdk.ui.view.CvnView;
import com.yandex.payment.sdk.ui.view.ExpirationDateView;
import com.yandex.payment.sdk.ui.view.PersonalInfoView;
import com.yango.eats.R;
import enums.IntEnums;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import app.cards.form.CardInputEvent;
import bindings.AnalyticsEvents.EventFactory;
import ixvolia.PaymentMappers;
import payment2.PaymentMode;
import bindings.PaymentMethod;
import paymentkit.PersonalInfo;
import payment.RawCardInfo;
import payment.kit.PaymentInfo;
import scenario.ScenarioMapper;
import kotlin.Unit;
import util.CardUtils;
import widgets.TextChangeWatcher;

public final class PaymentCardFormController {

    /**
     * Receives the validity flag and the card data as a PaymentInfo each time reportValidity runs.
     */
    public final Function2<Boolean, PaymentInfo, Unit> onValidityChanged;

    /**
     * When true, reportValidity does not look at whether the email view holds an email.
     */
    public final boolean isEmailOptional;
    /**
     * Has no constructor parameter of its own: it is 14 when mask has bit 0x20 and 0 otherwise,
     * and it is copied into every RawCardInfo.
     */
    public final int predefinedBank;

    public final CardNumberView cardNumberView;

    public final ExpirationDateView expirationDateView;

    public final CvnView cvnView;

    public final PersonalInfoView personalInfoView;

    public final CheckBox saveCheckbox;

    /**
     * Used only to derive the analytics scenario in handleInputEvent.
     */
    public final PaymentMode sdkConfig;

    public PaymentCardFormController(
            View view,
            Function2 function2,
            CardValidators validators,
            PersonalInfo personalInfo,
            boolean z,
            PaymentMode sdkConfig,
            int mask) {
        // bits of mask mark the arguments left at their defaults
        if ((mask & 8) != 0) {
            personalInfo = null;
        }
        // Example: mask 0x38 clears personalInfo, sets z to false and sets predefinedBank to 14;
        // mask 0 keeps personalInfo and z and leaves predefinedBank at 0.
        int i = 0;
        if ((mask & 0x10) != 0) {
            z = false;
        }
        if ((mask & 0x20) != 0) {
            i = 14;
        }
        Intrinsics.f("view", view);
        Intrinsics.f("validators", validators);
        androidx.fragment.app.o_2.c("predefinedBank", i);
        this.onValidityChanged = function2;
        this.isEmailOptional = z;
        this.predefinedBank = i;
        this.sdkConfig = sdkConfig;
        // Each cast expects the view under that id to be of the named type, so a layout with
        // another view type there fails during construction.
        View findViewById = view.findViewById(R.id.personal_info_view);
        Intrinsics.e("view.findViewById(R.id.personal_info_view)", findViewById);
        PersonalInfoView personalInfoView = (PersonalInfoView) findViewById;
        this.personalInfoView = personalInfoView;
        View findViewById2 = view.findViewById(R.id.card_number_view);
        Intrinsics.e("view.findViewById(R.id.card_number_view)", findViewById2);
        CardNumberView cardNumberView = (CardNumberView) findViewById2;
        this.cardNumberView = cardNumberView;
        View findViewById3 = view.findViewById(R.id.expiration_date_view);
        Intrinsics.e("view.findViewById(R.id.expiration_date_view)", findViewById3);
        ExpirationDateView expirationDateView = (ExpirationDateView) findViewById3;
        this.expirationDateView = expirationDateView;
        View findViewById4 = view.findViewById(R.id.cvn_view);
        Intrinsics.e("view.findViewById(R.id.cvn_view)", findViewById4);
        CvnView cvnView = (CvnView) findViewById4;
        this.cvnView = cvnView;
        View findViewById5 = view.findViewById(R.id.save_checkbox);
        Intrinsics.e("view.findViewById(R.id.save_checkbox)", findViewById5);
        this.saveCheckbox = (CheckBox) findViewById5;
        // Each field gets its validator before its callbacks. The card number view also gets a
        // listener for card type changes, which the CVN view consumes.
        cardNumberView.setValidator(validators.cardNumberValidator);
        cardNumberView.setCallback(new CardNumberChangedListener(this));
        cardNumberView.setOnCardTypeChangedListener(new CardTypeChangedListener(this));
        CardNumberCompletionListener cardNumberCompletionListener = new CardNumberCompletionListener(this);
        // The edit text is reached through a.b; when getEditText() returns null no watcher is
        // added, so CardNumberCompletionListener never runs and focus does not move on from this
        // field.
        TextView cardNumberEditText = cardNumberView.a.b.getEditText();
        if (cardNumberEditText != null) {
            cardNumberEditText.addTextChangedListener(new TextChangeWatcher(cardNumberCompletionListener));
        }
        cardNumberView.setInputEventListener(new CardInputEventForwarder(this));
        expirationDateView.setValidator(validators.expirationDateValidator);
        expirationDateView.setCallback(new ExpirationDateChangedAction(this));
        ExpirationDateCompletionListener expirationDateCompletionListener = new ExpirationDateCompletionListener(this);
        // Same rule as for the card number: without an edit text the CVN field never gets focus
        // from here.
        TextView expirationEditText = expirationDateView.a.b.getEditText();
        if (expirationEditText != null) {
            expirationEditText.addTextChangedListener(new TextChangeWatcher(expirationDateCompletionListener));
        }
        expirationDateView.setInputEventListener(new ExpirationInputEventForwarder(this));
        // The CVN view gets no completion listener, so automatic focus movement ends at the CVN
        // field.
        cvnView.setValidator(validators.cvnValidator);
        cvnView.setCallback(new CvnChangedAction(this));
        cvnView.setInputEventListener(new CvnInputEventForwarder(this));
        // Personal info changes reuse the same validity check through ReportValidityAction.
        personalInfoView.setValidators(validators);
        personalInfoView.setCallback(new ReportValidityAction(this));
        // With mask bit 8 set, or a null argument, the personal info view is not prefilled.
        if (personalInfo != null) {
            personalInfoView.setPersonalInfo(personalInfo);
        }
    }

    public PaymentCardFormController() {
        throw null;
    }

    /**
     * Snapshots the current field values, the checkbox state and predefinedBank; it checks no
     * validity, so it can hold partial input.
     */
    public final RawCardInfo collectCardInfo() {
        return new RawCardInfo(
                this.cardNumberView.getCardNumber(),
                this.expirationDateView.getExpirationMonth(),
                this.expirationDateView.getExpirationYear(),
                this.cvnView.getCvn(),
                this.saveCheckbox.isChecked(),
                this.predefinedBank);
    }

    /**
     * Events other than the four handled kinds are ignored. str stays null for the scenario
     * parameter unless the scenario code is non-zero.
     */
    public static final void handleInputEvent(PaymentCardFormController paymentCardFormController, CardInputEvent inputEvent) {
        String str = null;
        if (inputEvent instanceof CardInputEvent.FocusChangeEvent) {
            AnalyticsEvents.EventFactory.fieldFocusChanged(((CardInputEvent.FocusChangeEvent) inputEvent).input, ((CardInputEvent.FocusChangeEvent) inputEvent).focus, ScenarioMapper.toScenario(paymentCardFormController.sdkConfig)).send();
            return;
        }
        if (inputEvent instanceof CardInputEvent.TextChangeEvent) {
            // WhenMappings turns input ordinal k into case k+1, so only ordinal 0 reaches case 1;
            // ordinals 1 to 3 map to 2 to 4 and take the default branch.
            switch (WhenMappings.$EnumSwitchMapping$0[IntEnums.ordinal(((CardInputEvent.TextChangeEvent) inputEvent).input)]) {
                case 1:
                    EventFactory eventFactory = AnalyticsEvents.eventFactory;
                    // The length comes from the view's current card number, not from the event.
                    int length = paymentCardFormController.cardNumberView.getCardNumber().length();
                    int f = ScenarioMapper.toScenario(paymentCardFormController.sdkConfig);
                    EventParamsBuilder eventParamsBuilder = new EventParamsBuilder(null);
                    eventParamsBuilder.putInt(length, "card_number_length");
                    String str2 = "scenario";
                    // Unlike the completion events below, the scenario name is looked up here even
                    // when the scenario code is 0.
                    eventParamsBuilder.putOptionalString(str2, ScenarioMapper.name(f));
                    AnalyticsEvents.EventFactory.createEvent("payment_form_card_entered", eventParamsBuilder).send();
                    return;
                default:
                    AnalyticsEvents.EventFactory.fieldEdited(((CardInputEvent.TextChangeEvent) inputEvent).input, ScenarioMapper.toScenario(paymentCardFormController.sdkConfig)).send();
                    return;
            }
        }
        // Only a CompleteEvent passes this check; an ErrorEvent sends its error text under value,
        // and any other event returns without sending anything.
        if (!(inputEvent instanceof CardInputEvent.CompleteEvent)) {
            if (inputEvent instanceof CardInputEvent.ErrorEvent) {
                String str3 = ((CardInputEvent.ErrorEvent) inputEvent).error;
                Intrinsics.f("err", str3);
                EventParamsBuilder eventParamsBuilder2 = new EventParamsBuilder(null);
                eventParamsBuilder2.putString("value", str3);
                AnalyticsEvents.EventFactory.createEvent("payment_form_validation_error", eventParamsBuilder2).send();
                return;
            }
            return;
        }
        // Completion ordinal 0 sends the card event, 1 the date event and 2 the CVN event; any
        // other ordinal sends nothing.
        int b = IntEnums.ordinal(((CardInputEvent.CompleteEvent) inputEvent).input);
        if (b == 0) {
            int f2 = ScenarioMapper.toScenario(paymentCardFormController.sdkConfig);
            EventParamsBuilder eventParamsBuilder3 = new EventParamsBuilder(null);
            String str4 = "scenario";
            // Example: scenario code 0 leaves str null, so putOptionalString receives null for
            // scenario.
            if (f2 != 0) {
                str = ScenarioMapper.name(f2);
            }
            eventParamsBuilder3.putOptionalString(str4, str);
            AnalyticsEvents.EventFactory.createEvent("payment_form_card_validation_completed", eventParamsBuilder3).send();
            return;
        }
        if (b != 1) {
            if (b == 2) {
                int f3 = ScenarioMapper.toScenario(paymentCardFormController.sdkConfig);
                EventParamsBuilder eventParamsBuilder4 = new EventParamsBuilder(null);
                String str5 = "scenario";
                if (f3 != 0) {
                    str = ScenarioMapper.name(f3);
                }
                eventParamsBuilder4.putOptionalString(str5, str);
                AnalyticsEvents.EventFactory.createEvent("payment_form_cvn_validation_completed", eventParamsBuilder4).send();
                return;
            }
            return;
        }
        int f4 = ScenarioMapper.toScenario(paymentCardFormController.sdkConfig);
        EventParamsBuilder eventParamsBuilder5 = new EventParamsBuilder(null);
        String str6 = "scenario";
        if (f4 != 0) {
            str = ScenarioMapper.name(f4);
        }
        eventParamsBuilder5.putOptionalString(str6, str);
        AnalyticsEvents.EventFactory.createEvent("payment_form_date_validation_completed", eventParamsBuilder5).send();
    }

    public static final void reportValidity(PaymentCardFormController paymentCardFormController) {
        // Valid only when all three field checks return null and the email is either optional or
        // the email view holds a valid email.
        boolean z2 = (paymentCardFormController.cardNumberView.b() == null)
                && (paymentCardFormController.expirationDateView.b() == null)
                && (paymentCardFormController.cvnView.c() == null)
                && (paymentCardFormController.isEmailOptional || paymentCardFormController.personalInfoView.getEmailView().getHasEmail());
        // The card data is built and sent even when the form is invalid, so the receiver gets the
        // partial input along with false.
        PaymentMethod newCardInfo = CardUtils.createNewCardInfo(paymentCardFormController.collectCardInfo());
        paymentCardFormController.onValidityChanged.invoke(Boolean.valueOf(z2), PaymentMappers.toPaymentMethod(newCardInfo));
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Entry k holds k+1 for the ordinals 0 to 3.
            int[] mapping = new int[IntEnums.values(4).length];
            mapping[0] = 1;
            mapping[1] = 2;
            mapping[2] = 3;
            mapping[3] = 4;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
