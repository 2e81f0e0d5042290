/*
 * Inflates the card form and wires its login button to the auth launcher from IxvoLiaHolder. When
 * no launcher is available, the button is hidden instead. The click listener receives this
 * fragment, the launcher and the fragment's arguments.
 */
package payment.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth.AuthLauncher;
import com.yango.eats.R;
import ixvolia.IxvoLiaHolder;

/**
 * The payment's card form. Its login button fills the payer's contact fields from an account: it
 * opens the account module's login (when that module is there) with the fields of ARG_PERSONAL_INFO.
 */
public final class CardFormFragment extends Fragment {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here, because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.paymentsdk_fragment_card_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View loginButton = view.findViewById(R.id.passport_login_button);
        AuthLauncher authLauncher = IxvoLiaHolder.getIxvoLia();
        if (authLauncher == null) {
            loginButton.setVisibility(View.GONE);
        } else {
            // requireArguments throws IllegalStateException if the fragment was created without
            // arguments, so they must be set before the view is created.
            loginButton.setOnClickListener(new PassportLoginClickListener(this, authLauncher, requireArguments()));
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached.
     */
    public final FragmentActivity d0() {
        return requireActivity();
    }
}
