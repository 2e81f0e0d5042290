/*
 * Shows the warning screen for a suspicious-enter push and drives the password change through
 * SuspiciousEnterViewModel. The push is read from the fragment arguments in onCreate. It supplies
 * both the uid the model works on and the texts the screen shows. The change-password button asks
 * the model for the page, and so does the changePassword argument on a first creation.
 * SuspiciousEnterConsumer observes urlActionData and closeData, and it also handles every error
 * passed to handleError. When the page started with request code 1 returns, the model emits
 * closeData and the screen ends.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.push.ScreensNextButtonClickListener;
import com.yandex.passport.internal.push.SuspiciousEnterPush;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.base.BaseViewModel;

/**
 * Warns about a sign-in told by a suspicious-enter push: "change password" opens the account's
 * profile page in the web view and closes the screen when it returns; a failure asks to log in
 * again; cancel closes.
 */
public final class SuspiciousEnterFragment extends BaseFragment<SuspiciousEnterViewModel> {
    public static final int index = 0;
    public static final String TAG = "SuspiciousEnterFragment";
    public static final String KEY_PUSH_PAYLOAD = "push_payload";
    public static final String KEY_CHANGE_PASSWORD = "change_password";

    public EventReporter2 eventReporter;
    /**
     * Every later step dereferences this field, so it has to be set before any of them runs.
     */
    public SuspiciousEnterPush push;

    /** The screen for push; changePassword opens the password page at once, as the notification's button asks. */
    public static SuspiciousEnterFragment newInstance(SuspiciousEnterPush push, boolean changePassword) {
        SuspiciousEnterFragment fragment = new SuspiciousEnterFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_PUSH_PAYLOAD, push);
        arguments.putBoolean(KEY_CHANGE_PASSWORD, changePassword);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Returns the host activity through requireActivity, so it throws when the fragment is not
     * attached.
     */
    public final FragmentActivity d0() {
        return requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, because createViewModel dereferences push.uid and push must
        // be set before the view model is made.
        this.push = requireArguments().getParcelable(KEY_PUSH_PAYLOAD);
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        // Kept as a side effect of making the model; the same component supplies the use case and
        // the accounts retriever.
        this.eventReporter = component.getEventReporter();
        // The uid comes from the push, so the model looks up and changes the password of the
        // account named in the push.
        return new SuspiciousEnterViewModel(component.getSuspiciousUrlUseCase(), component.getAccountsRetriever(),
                Uid.Factory.from(push.uid));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Title and message each fall back to the default warning string when the push carries
        // none. For example, a push with a body but a null title shows
        // passport_push_warn_push_title above the push body.
        View view = inflater.inflate(R.layout.passport_activity_suspicious_enter, container, false);
        ((TextView) view.findViewById(R.id.text_suspicious_title)).setText(
                push.title != null ? push.title : getString(R.string.passport_push_warn_push_title));
        ((TextView) view.findViewById(R.id.text_suspicious_message)).setText(
                push.body != null ? push.body : getString(R.string.passport_push_warn_push_text));
        view.findViewById(R.id.button_change_password).setOnClickListener(v -> viewModel.changePassword());
        view.findViewById(R.id.button_cancel).setOnClickListener(new ScreensNextButtonClickListener(9, this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Consumer kind 0 opens the page and kind 1 closes. Both are bound to the view lifecycle
        // owner, so they are registered again with each new view.
        viewModel.urlActionData.observe(getViewLifecycleOwner(), new SuspiciousEnterConsumer(0, this));
        viewModel.closeData.observe(getViewLifecycleOwner(), new SuspiciousEnterConsumer(1, this));
        // Only on a first creation. After a recreation savedInstanceState is non-null, so the
        // argument does not open the page a second time.
        if (savedInstanceState == null && requireArguments().getBoolean(KEY_CHANGE_PASSWORD)) {
            viewModel.changePassword();
        }
    }

    @Override
    public void handleError(AuthError error) {
        // Errors go through the same consumer class as the live data, selected by kind 2.
        new SuspiciousEnterConsumer(2, this).accept(error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the password page that SuspiciousEnterConsumer opens.
        if (requestCode == 1) {
            // The result code is not checked, so leaving the page by back also closes the screen.
            viewModel.onPasswordPageReturned();
        }
    }
}
