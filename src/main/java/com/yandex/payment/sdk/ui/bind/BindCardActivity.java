/*
 * Hosts the card-binding forms in one activity and relays between them and its own pay button.
 * onCreate registers the payment graph, hooks the forms' callbacks as they attach and adds the
 * first form. The form then labels, enables and wires the button through bindLayout,
 * setButtonEnabled and setButtonAction. It reports progress, 3-D Secure URLs, errors and results
 * back to this activity. The screen ends with RESULT_OK carrying a card id or a new card, or with
 * RESULT_CANCELED from the confirm-exit panel.
 */
package com.yandex.payment.sdk.ui.bind;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ComponentDispatcher;
import android.widget.Toast;

import bindcard.BindCardFragment;
import bindcard3.ClickHandler;
import bindings.BindCardRequest;
import bindings.NewCard;
import bindings.PaymentMethod;
import java.util.List;
import payment.kit.PaymentAction;
import bindcard3.PaymentFragment;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;
import com.yango.eats.R;
import componenthost.ComponentHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import payment.kit.BoundCard;
import payment.kit.Environment;
import payment.webview.DefaultWebViewFactory;
import payment.webview.WebViewFragment;
import payment.kit.PaymentError;
import payment.kit.PaymentToken;
import payment.PaymentGraph;
import payment.ui.binding.PaymentActivityBinding;
import payment2.BaseConfirmExitFragment;
import paymentcallbacks.ScreenCallbacks;
import viewmodel.ResultViewModel;

/**
 * The payment module's screen for binding a new card: it shows the bind-card form and drives its
 * action button. Asked to pay after the card is entered (START_PAYMENT_AFTER_SELECT), it shows the
 * bind-and-pay form, which hands the entered card back to the caller (EXTRA_NEW_CARD). The forms' close and exit
 * buttons ask for the confirm-exit panel; its confirm button leaves the screen, its hide button
 * hides the panel. A bound card closes the screen with its id (EXTRA_CARD_ID).
 */
public final class BindCardActivity extends BaseConfirmExitFragment<ResultViewModel, PaymentActivityBinding>
        implements PaymentFragment.BindCardCallbacks, BindCardFragment.PaymentCallbacks, ComponentHost, ScreenCallbacks {
    /** The payment graph the screen binds through; the screen registers the program's (PaymentGraph) as it starts. */
    public static final ComponentDispatcher components = new ComponentDispatcher();

    /**
     * Intent flag that picks BindCardFragment over PaymentFragment; onCreate also copies it into
     * that form's arguments.
     */
    public static final String START_PAYMENT_AFTER_SELECT = "START_PAYMENT_AFTER_SELECT";
    /** The bound card's id in the result. */
    public static final String EXTRA_CARD_ID = "EXTRA_CARD_ID";
    /** The card entered on the bind-and-pay form (bindings.NewCard), in the result for the caller to pay with. */
    public static final String EXTRA_NEW_CARD = "EXTRA_NEW_CARD";
    /** The card entered on the bind-and-pay form, for the host to pay with. */
    public PaymentAction.StartPayment startPayment;

    /**
     * The label stored by bindLayout; setButtonEnabled shows it only when enabling, and it stays
     * null until bindLayout runs.
     */
    private String buttonText;
    private ResultViewModel resultViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The forms bind through the signed-in user's payment graph for the merchant named in the intent.
        String merchant = getIntent().getStringExtra(PaymentGraph.EXTRA_MERCHANT);
        // A missing merchant extra registers with an empty merchant name; the payment token is
        // always empty here.
        PaymentGraph.register(this, merchant == null ? "" : merchant, new PaymentToken(""));
        // Set before the fragment manager restores the form, so a restored form reaches this host too.
        getSupportFragmentManager().addFragmentOnAttachListener((FragmentManager manager, Fragment fragment) -> {
            if (fragment instanceof PaymentFragment) {
                ((PaymentFragment) fragment).callbacks = this;
            } else if (fragment instanceof BindCardFragment) {
                ((BindCardFragment) fragment).setCallbacks(this);
            }
        });
        super.onCreate(savedInstanceState);
        // binding is the base class's field and must be filled before setUpConfirmExitViews and
        // getContainer read it.
        binding = PaymentActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Sets this activity as the base class's callbacks before setUpConfirmExitViews runs.
        callbacks = this;
        // ViewModelProvider keeps one ResultViewModel for the activity across configuration
        // changes, so a recreated screen sees the same exitData.
        resultViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(ResultViewModel.class);
        setUpConfirmExitViews();
        // On a restore the fragment manager brings the previous form back itself; a replace here
        // would swap it out and lose its input.
        if (savedInstanceState == null) {
            Fragment form;
            // With the flag set, the form is BindCardFragment, told by its arguments to start
            // payment and to keep its back button disabled; otherwise it is PaymentFragment.
            if (getIntent().getBooleanExtra(START_PAYMENT_AFTER_SELECT, false)) {
                form = new BindCardFragment();
                Bundle arguments = new Bundle();
                arguments.putBoolean(START_PAYMENT_AFTER_SELECT, true);
                arguments.putBoolean("ARG_IS_BACK_BUTTON_ENABLED", false);
                form.setArguments(arguments);
            } else {
                form = new PaymentFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, form).commit();
        }
    }

    @Override
    public ResultViewModel getViewModel() {
        return resultViewModel;
    }

    @Override
    public ConstraintLayout getContainer() {
        return binding.containerLayout;
    }

    // The panel and the content are toggled by the base class's constraint set alone.
    @Override
    public void showConfirmExitLayout() {
    }

    @Override
    public void showContentLayout() {
    }

    /** Confirmed: the screen closes without a card. */
    @Override
    public void onCloseClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /** Hidden: the panel goes and the form stays. */
    @Override
    public void onExitConfirmed() {
        resultViewModel.exitData.setValue(Boolean.FALSE);
    }

    // The panel reaches only the two calls above; this screen shows its progress and results itself.
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showSuccess(int titleRes) {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void setDismissable(boolean dismissable) {
    }

    @Override
    public ComponentDispatcher getComponentHolder() {
        // Returns the static dispatcher, so every instance of this screen shares the same one.
        return components;
    }

    @Override
    public void bindLayout(String text) {
        // The button starts disabled; the stored text only shows once setButtonEnabled(true) is
        // called.
        buttonText = text;
        binding.payButton.setState(new PaymentButtonView.State.Disabled(0));
    }

    @Override
    public void setButtonAction(Function0<Unit> action) {
        // Each call replaces the button's previous listener with a ClickHandler that holds the
        // form's action and this activity.
        binding.payButton.button.setOnClickListener(new ClickHandler(0, action, this));
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // Disabling drops the label; enabling rebuilds it from buttonText each time.
        binding.payButton.setState(enabled
                ? new PaymentButtonView.State.Enabled(new PaymentButtonView.Label.Custom(buttonText))
                : new PaymentButtonView.State.Disabled(0));
    }

    @Override
    public void onUrlReceived(String url) {
        // The bank's 3-D Secure page opens under the form.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.webview_fragment, WebViewFragment.Factory.newInstance(new DefaultWebViewFactory(), url, Environment.PRODUCTION))
                .commit();
    }

    @Override
    public void onError(PaymentError error) {
        // Only the button shows the failure; the screen stays open and no result is set.
        binding.payButton.setState(new PaymentButtonView.State.Result(PaymentButtonView.ResultType.Failure.INSTANCE));
    }

    @Override
    public void onFinished(BoundCard boundCard) {
        // Ends with RESULT_OK; the caller reads the card's id from EXTRA_CARD_ID.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_CARD_ID, boundCard.cardId));
        finish();
    }

    @Override
    public void showMessage(String message) {
        // The form's message is shown as a short toast, unchanged.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProcessingStarted() {
        binding.payButton.setState(PaymentButtonView.State.Loading.INSTANCE);
    }

    @Override
    public void onResult(PaymentAction result) {
        // Only StartPayment is handled; any other PaymentAction is ignored and the screen stays
        // open.
        if (result instanceof PaymentAction.StartPayment) {
            startPayment = (PaymentAction.StartPayment) result;
            BindCardRequest request = startPayment.request;
            // The entered number, expiry month, expiry year and CVN are copied into a NewCard
            // whose last argument is true, and returned with RESULT_OK.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_NEW_CARD, new NewCard(request.cardNumber, request.expirationMonth, request.expirationYear, request.cvn, true)));
            finish();
        }
    }

    /**
     * The loaded payment methods are not used by this screen.
     */
    @Override
    public void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethods) {
    }

    @Override
    public void onClose() {
        // No setResult here, so the caller gets RESULT_CANCELED unless a result was set earlier.
        finish();
    }
}
