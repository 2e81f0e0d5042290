package paymentui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.payment.PaymentViewCallbacks;
import app.payment2.PaymentSession;
import app.payment2.RedirectUriListener;
import app.payment2.PaymentTokenCallback;
import app.payments.PaymentApi;
import bindings.NewCard;
import com.yandex.payment.sdk.ui.bind.BindCardActivity;
import ig.TokenCallbackWrapper;
import ixvolia.Callback;
import payment.PaymentGraph;
import payment.kit.ActivityProvider;
import payment.kit.ItemClickListener;
import payment.kit.OrderDetails;
import payment.kit.Environment;
import payment.kit.PaymentError;
import payment.kit.PaymentEvent;
import payment.kit.PaymentToken;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;
import com.yango.eats.R;
import payment.kit.PaymentInfo;
import payment.sbp.SbpBankViewModel;
import payment.sbp.SbpCallback;
import payment.sbp.SbpOperation;
import payment.ui.PaymentFragment;
import payment.ui.binding.PaymentActivityBinding;
import payment.webview.CardFormFragment;
import payment.webview.ChildSlab;
import payment.webview.DefaultWebViewFactory;
import payment.webview.WebViewFragment;
import payment2.PaymentBaseActivity;
import paymentkit.PersonalInfo;
import paymentresult.PaymentResultFragment;
import paymentresult.PaymentResultViewModel;
import processing.ProcessingFragment;
import processingmodel.ProcessingViewModel;
import result.ResultFragment;
import result.ResultViewModel;
import sbp.SbpFragment;

/**
 * The payment screen, opened with an order (EXTRA_PAYMENT_TOKEN, EXTRA_AMOUNT, EXTRA_CURRENCY) and its
 * merchant (PaymentGraph.EXTRA_MERCHANT): starts the order's payment in the program's payment graph
 * and pays it (getComponent().getSession()) with the saved card EXTRA_BINDING_ID and the CVN typed on
 * the pay screen, by SBP (EXTRA_SBP) in the chosen bank's app, or with a new card that the card form's
 * button has typed on the bind-and-pay form (BindCardActivity). Pay, then processing (a card the bank
 * refuses is shown failed there), then the payment result; a paid payment closes with RESULT_OK and
 * EXTRA_SAVE_CARD, back with RESULT_CANCELED, an order the backend refuses and a refused card's Close
 * with RESULT_CANCELED and ChildSlab.EXTRA_ERROR.
 */
public final class PaymentActivity extends PaymentBaseActivity implements ResultFragment.Callbacks,
        ProcessingFragment.Callbacks, PaymentResultFragment.Callbacks, SbpFragment.Callbacks {
    public static final String EXTRA_BINDING_ID = "EXTRA_BINDING_ID";
    public static final String EXTRA_SBP = "EXTRA_SBP";
    public static final String EXTRA_SAVE_CARD = "EXTRA_SAVE_CARD";
    /** The order: its payment token, amount and currency. */
    public static final String EXTRA_PAYMENT_TOKEN = "EXTRA_PAYMENT_TOKEN";
    public static final String EXTRA_AMOUNT = "EXTRA_AMOUNT";
    public static final String EXTRA_CURRENCY = "EXTRA_CURRENCY";
    /** The request code of the new card's form (BindCardActivity asked to pay). */
    public static final int REQUEST_NEW_CARD = 1;
    /** The request code of Google Pay's payment sheet (GooglePayPaymentHandler's). */
    public static final int REQUEST_GOOGLE_PAY = 663;

    /** Hands a Google Pay request the payment screen on show, which starts the wallet's sheet and hands its result back. */
    public static final ActivityProvider SHOWN = new ActivityProvider() {
        @Override
        public PaymentActivity obtainActivity(ItemClickListener listener) {
            PaymentActivity activity = shown;
            if (activity != null) {
                activity.googlePayRequest = listener;
            }
            return activity;
        }

        @Override
        public void prepare() {
        }
    };
    private static PaymentActivity shown;
    /** The Google Pay request whose wallet sheet this screen started. */
    public ItemClickListener googlePayRequest;

    public PaymentActivityBinding binding;
    public ChildSlab slab;
    public boolean saveCard;
    /** The order's session; a card form opened over the screen registers a graph of its own. */
    public PaymentSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both before the fragment manager restores its fragments, so restored screens reach this host too.
        Bundle extras = getIntent().getExtras();
        slab = new ChildSlab(this, extras == null ? new Bundle() : new Bundle(extras));
        getSupportFragmentManager().addFragmentOnAttachListener((FragmentManager manager, Fragment fragment) -> {
            if (fragment instanceof ResultFragment) {
                ((ResultFragment) fragment).callbacks = this;
            } else if (fragment instanceof ProcessingFragment) {
                ((ProcessingFragment) fragment).callbacks = this;
            } else if (fragment instanceof PaymentResultFragment) {
                ((PaymentResultFragment) fragment).callbacks = this;
            } else if (fragment instanceof SbpFragment) {
                ((SbpFragment) fragment).callbacks = this;
            }
        });
        super.onCreate(savedInstanceState);
        // The system back is the screen's back: it gives up the payment the screen started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackClick();
            }
        });
        shown = this;
        binding = PaymentActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The order's payment for the signed-in user and the merchant starts on the backend first; its screens follow.
        String merchant = getIntent().getStringExtra(PaymentGraph.EXTRA_MERCHANT);
        // An intent without an order asks for the empty order, which the backend refuses like any unknown one.
        String token = getIntent().getStringExtra(EXTRA_PAYMENT_TOKEN);
        PaymentToken paymentToken = new PaymentToken(token == null ? "" : token);
        PaymentGraph.register(this, merchant == null ? "" : merchant, paymentToken);
        PaymentSession session = this.session = getComponent().getSession();
        OrderDetails order = new OrderDetails(getIntent().getStringExtra(EXTRA_AMOUNT), getIntent().getStringExtra(EXTRA_CURRENCY));
        session.paymentService.startBinding(paymentToken, order, false, new PaymentTokenCallback(session, new TokenCallbackWrapper() {
            @Override
            public void onSuccess(PaymentApi.AuthResult value) {
                // A screen gone before the answer (back, or the old screen of a rotation) shows nothing and gives the
                // payment up as its back does, which frees the payment client for the next one.
                runOnUiThread(() -> {
                    if (isFinishing() || isDestroyed()) {
                        value.cancel();
                    } else {
                        showPayment(session, savedInstanceState);
                    }
                });
            }

            @Override
            public void onError(PaymentError error) {
                runOnUiThread(() -> {
                    setResult(RESULT_CANCELED, new Intent().putExtra(ChildSlab.EXTRA_ERROR, error));
                    finish();
                });
            }
        }));
    }

    private void showPayment(PaymentSession session, Bundle savedInstanceState) {
        boolean sbp = getIntent().getBooleanExtra(EXTRA_SBP, false);
        String bindingId = getIntent().getStringExtra(EXTRA_BINDING_ID);
        PaymentInfo paymentInfo = sbp ? PaymentInfo.PaySbp.INSTANCE : new PaymentInfo.Card(bindingId);
        ViewModelProvider models = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass == SbpBankViewModel.class) {
                    return (T) new SbpBankViewModel(session.paymentService, session, session.paymentToken.value, SbpOperation.Operation.Pay.instance,
                            true, getSharedPreferences("paymentsdk_sbp", Context.MODE_PRIVATE), null);
                }
                return new ViewModelProvider.NewInstanceFactory().create(modelClass);
            }
        });
        ResultViewModel resultModel = models.get(ResultViewModel.class);
        resultModel.payment = session.payment;
        resultModel.paymentInfo = paymentInfo;
        resultModel.viewCallbacks = (PaymentViewCallbacks) session.paymentService;
        ProcessingViewModel processingModel = models.get(ProcessingViewModel.class);
        processingModel.payment = session.payment;
        processingModel.paymentInfo = paymentInfo;
        PaymentResultViewModel paymentResultModel = models.get(PaymentResultViewModel.class);
        paymentResultModel.payment = session.payment;
        paymentResultModel.paymentInfo = paymentInfo;
        if (sbp) {
            models.get(SbpBankViewModel.class);
        }

        // A paid payment goes on to processing, a processed one to its result; a refused one tells the payer why.
        resultModel.state.observe(this, state -> {
            if (state instanceof ResultViewModel.State.Success && current() instanceof ResultFragment) {
                show(new ProcessingFragment());
            }
        });
        processingModel.state.observe(this, state -> {
            if (state instanceof ProcessingViewModel.State.Success && current() instanceof ProcessingFragment) {
                show(new PaymentResultFragment());
                // The bank's 3-D Secure page, if one was shown, goes with the processing page.
                Fragment page = getSupportFragmentManager().findFragmentById(R.id.webview_fragment);
                if (page != null) {
                    getSupportFragmentManager().beginTransaction().remove(page).commit();
                }
            } else if (state instanceof ProcessingViewModel.State.Failure && ((ProcessingViewModel.State.Failure) state).error != null && !isFinishing()) {
                // The refusal is told in words (its error's message is a log line with HTTP and status codes); Close hands the error on.
                PaymentError error = ((ProcessingViewModel.State.Failure) state).error;
                new AlertDialog.Builder(this).setMessage(R.string.paymentsdk_error_title)
                        .setNegativeButton(R.string.paymentsdk_close_button, (d, which) -> showError(error)).show();
            }
        });
        binding.payButton.button.setOnClickListener(v -> onActionClick());
        // A card's 3-D Secure page opens over the screen (SBP's bank list sets its own listener).
        session.payment.setRedirectUriListener(new RedirectUriListener(new SbpCallback() {
            @Override
            public void onSuccess(Object event) {
                getSupportFragmentManager().beginTransaction().replace(R.id.webview_fragment, WebViewFragment.Factory.newInstance(
                        new DefaultWebViewFactory(), ((PaymentEvent.Redirect) event).uri.toString(), Environment.PRODUCTION)).commit();
            }

            @Override
            public void onError(Object error) {
            }
        }));

        if (savedInstanceState == null) {
            // Follows the running payment's outcome and CVN requests: a refusal brings the card form back.
            getSupportFragmentManager().beginTransaction().add(new PaymentFragment(), "payment").commitNow();
            if (sbp) {
                show(new SbpFragment());
            } else if (bindingId != null) {
                show(new ResultFragment());
            } else {
                // The form's button opens the bind-and-pay form.
                slab.showForm(false);
                setButtonEnabled(true);
            }
        }
    }

    private Fragment current() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void show(Fragment fragment) {
        PaymentBaseActivity.showFragment(this, fragment, false, 0, 4);
    }

    /** The pay button acts for the screen on show. */
    private void onActionClick() {
        Fragment fragment = current();
        if (fragment instanceof ResultFragment) {
            ((ResultFragment) fragment).onActionClick();
        } else if (fragment instanceof ProcessingFragment) {
            ((ProcessingFragment) fragment).onActionClick();
        } else if (fragment instanceof PaymentResultFragment) {
            ((PaymentResultFragment) fragment).onActionClick();
        } else if (fragment instanceof CardFormFragment) {
            // The card is typed on the bind-and-pay form, which hands it back to be paid here.
            startActivityForResult(new Intent(this, BindCardActivity.class).putExtra(BindCardActivity.START_PAYMENT_AFTER_SELECT, true)
                    .putExtra(PaymentGraph.EXTRA_MERCHANT, getIntent().getStringExtra(PaymentGraph.EXTRA_MERCHANT)), REQUEST_NEW_CARD);
        }
    }

    /** The new card pays the order; the processing page follows the payment; the wallet's sheet answers its Google Pay request. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_CARD && resultCode == RESULT_OK) {
            session.startCardPayment((NewCard) data.getSerializableExtra(BindCardActivity.EXTRA_NEW_CARD), null, new Callback<PaymentEvent, PaymentError>() {
                @Override
                public void onSuccess(PaymentEvent value) {
                }

                @Override
                public void onError(PaymentError error) {
                }
            });
            show(new ProcessingFragment());
        } else if (requestCode == REQUEST_GOOGLE_PAY && googlePayRequest != null) {
            googlePayRequest.onActivityResult(data, resultCode);
        }
    }

    @Override
    protected void onDestroy() {
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }

    /** Back from a screen: the screen it covers, or the caller without a payment. */
    public final void onBackClick() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            // Given up: the started payment is cancelled, which frees the payment client for the next one.
            if (session.payment != null) {
                session.payment.cancel();
            }
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onClose() {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SAVE_CARD, saveCard));
        finish();
    }

    @Override
    public boolean handleBrowserIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        // The bank app pays; back here the processing screen checks the payment.
        show(new ProcessingFragment());
        return true;
    }

    /** A bank is chosen: the button waits while its payment starts. */
    @Override
    public void onLoadingStarted() {
        setButtonLoading(true);
    }

    /** Paid without the bank app: the processing screen checks the payment and shows its result. */
    @Override
    public void showSuccess(int titleRes) {
        show(new ProcessingFragment());
    }

    /** The bank's payment could not start, or a refused payment's Close: the screen closes with the error. */
    @Override
    public void showError(PaymentError error) {
        setResult(RESULT_CANCELED, new Intent().putExtra(ChildSlab.EXTRA_ERROR, error));
        finish();
    }

    /** This screen pays: only a binding's list signals ready, and nothing posts an idle list. */
    @Override
    public void onSbpReady() {
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void setPersonalInfo(PersonalInfo personalInfo) {
        // A retry's card form starts with what the payer entered.
        slab.formArguments.putParcelable("ARG_PERSONAL_INFO", personalInfo);
    }

    @Override
    public void setButtonLoading(boolean loading) {
        binding.payButton.setState(loading ? PaymentButtonView.State.Loading.INSTANCE : PaymentButtonView.State.Enabled.INSTANCE);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        binding.payButton.setState(enabled ? PaymentButtonView.State.Enabled.INSTANCE : PaymentButtonView.State.Disabled.INSTANCE);
    }

    @Override
    public void setButtonState(PaymentButtonView.State state) {
        binding.payButton.setState(state);
    }

    /** Normal pays or checks; Progress asks again while the bank still processes (its own label if it has one). */
    @Override
    public void setButtonState(PaymentButtonView.ButtonState state) {
        int textRes = state instanceof PaymentButtonView.ButtonState.Progress ? ((PaymentButtonView.ButtonState.Progress) state).textRes : 0;
        binding.payButton.setState(textRes == 0 ? PaymentButtonView.State.Enabled.INSTANCE
                : new PaymentButtonView.State.Active(new PaymentButtonView.Label.Custom(getString(textRes))));
    }

    @Override
    public void showMessage(String message, String title) {
        Toast.makeText(this, title == null ? message : title + "\n" + message, Toast.LENGTH_SHORT).show();
    }

    /** The positive button leaves the screen for another try, the negative one gives the payment up. */
    @Override
    public void showDialog(String message, String positive, String negative) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this).setMessage(message);
        if (positive != null) {
            dialog.setPositiveButton(positive, null);
        }
        if (negative != null) {
            dialog.setNegativeButton(negative, (d, which) -> {
                setResult(RESULT_CANCELED);
                finish();
            });
        }
        dialog.show();
    }

    @Override
    public void setSaveCardOnPayment(boolean save) {
        saveCard = save;
    }
}
