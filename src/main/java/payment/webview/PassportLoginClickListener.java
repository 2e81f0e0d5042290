/*
 * Starts the login flow on click: it reads the user's personal info and debug flag from the
 * fragment arguments, asks the AuthLauncher for a login intent prefilled with email, phone and
 * names, and starts it from the host fragment's activity.
 */
package payment.webview;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth.AuthLauncher;
import ii.Intrinsics;
import ixvolia.IxvoLiaHolder;
import paymentkit.PersonalInfo;
import kotlin.Lazy;

public final class PassportLoginClickListener implements View.OnClickListener {

    public final CardFormFragment host;

    public final AuthLauncher ixvoLia;

    public final Bundle args;

    public PassportLoginClickListener(
            CardFormFragment cardFormFragment,
            AuthLauncher authLauncher,
            Bundle bundle) {
        this.host = cardFormFragment;
        this.ixvoLia = authLauncher;
        this.args = bundle;
    }

    @Override
    public final void onClick(View view) {
        int i = CardFormFragment.DEFAULT_FLAGS;
        CardFormFragment fragment = this.host;
        Intrinsics.f("this$0", fragment);
        AuthLauncher authLauncher = this.ixvoLia;
        Intrinsics.f("$ixvoLia", authLauncher);
        Bundle bundle = this.args;
        Intrinsics.f("$args", bundle);
        Lazy lazyValue = IxvoLiaHolder.ixvoLiaLazy;
        FragmentActivity activity = fragment.d0();
        // ARG_PERSONAL_INFO is required and must hold a PersonalInfo, since the value is cast
        // without a fallback.
        Parcelable parcelable = bundle.getParcelable("ARG_PERSONAL_INFO");
        Intrinsics.c(parcelable);
        PersonalInfo personalInfo = (PersonalInfo) parcelable;
        // A missing ARG_IS_DEBUG reads as false.
        boolean isDebug = bundle.getBoolean("ARG_IS_DEBUG");
        // Started on the activity, so the result returns to the activity's onActivityResult with
        // request code 38215, not to the fragment.
        activity.startActivityForResult(authLauncher.createLoginIntent(activity, personalInfo.email, personalInfo.phone, personalInfo.firstName, personalInfo.lastName, isDebug), 38215);
    }
}
