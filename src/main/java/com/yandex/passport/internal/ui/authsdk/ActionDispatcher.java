/*
 * Routes observed values to one of several screens: kind picks the branch of onChanged, and target
 * holds the screen it acts on. Every branch casts both target and value without checking. Kind 0
 * pairs an AuthSdkActivity with a Boolean, 1 a BaseFragment with a Boolean, 2 a SocialFragment
 * with a PassportAccount, 3 a SocialLoginFragment with a Boolean, 4 a SocialWebFragment with an
 * IntentFactory, and any other kind a PushReportFragment with a PassportAccount. A mismatched
 * pairing throws ClassCastException when the observer fires.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Intent;
import android.os.Handler;

import com.yandex.passport.R;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.social.SocialFragment;
import com.yandex.passport.internal.ui.social.SocialLoginFragment;
import com.yandex.passport.internal.ui.social.SocialWebFragment;
import com.yandex.passport.internal.ui.suspicious.PushReportFragment;

import java.util.ArrayList;

import tasks.BooleanTask;

public final class ActionDispatcher implements androidx.lifecycle.Observer {
    /**
     * Values 0 to 4 each have their own case, and every other value falls to the push-report
     * branch.
     */
    public final int kind;
    /**
     * The runtime type must match the branch that kind selects.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AuthSdkActivity authSdkActivity = (AuthSdkActivity) this.target;
                ((Boolean) obj).booleanValue();
                int authSdkMarker = AuthSdkActivity.companionMarker;
                ii.l_2.f("this$0", authSdkActivity);
                // Builds a denial result: the error flag, one access_denied message and the view
                // model's pending accounts.
                Intent intent = new Intent();
                intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR", true);
                intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR_MESSAGES", new String[]{"access_denied"});
                AuthSdkViewModel authSdkViewModel = authSdkActivity.commonViewModel;
                // A missing commonViewModel throws before any result is set, so the caller gets no
                // denial extras.
                if (authSdkViewModel == null) {
                    ii.l_2.m("commonViewModel");
                    throw null;
                }
                // pendingAccounts is wrapped in a new ArrayList, which is Serializable, so it can
                // go into the extra.
                intent.putExtra("com.yandex.auth.FLOW_ERRORS", new ArrayList(authSdkViewModel.pendingAccounts));
                // The code is -1 (RESULT_OK), so the caller learns of the denial from the error
                // extras, not from the result code.
                authSdkActivity.setResult(-1, intent);
                authSdkActivity.finish();
                return;
            case 1:
                ((BaseFragment) this.target).showProgress((Boolean) obj);
                return;
            case 2:
                SocialFragment socialAuthFragment = (SocialFragment) this.target;
                PassportAccount passportAccount = (PassportAccount) obj;
                String socialTag = SocialFragment.TAG;
                // The host must implement ResultHandler; otherwise this fails with a message naming the
                // host.
                if (!(socialAuthFragment.getActivity() instanceof SocialFragment.ResultHandler)) {
                    throw new IllegalStateException(socialAuthFragment.requireActivity().toString() + " must implement " + SocialFragment.ResultHandler.class.getSimpleName());
                }
                ((SocialFragment.ResultHandler) socialAuthFragment.getActivity()).onAccount(socialAuthFragment.configuration, passportAccount);
                return;
            case 3:
                SocialLoginFragment socialLoginFragment = (SocialLoginFragment) this.target;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int socialMarker = SocialLoginFragment.companionMarker;
                socialLoginFragment.getClass();
                // A new Handler binds to the current thread's Looper, so this must run on a Looper
                // thread. The flag is handled on a later turn of that loop rather than inside this
                // callback.
                new Handler().post(new BooleanTask(1, socialLoginFragment, booleanValue));
                return;
            case 4:
                SocialWebFragment socialWebFragment = (SocialWebFragment) this.target;
                IntentFactory showActivityInfo = (IntentFactory) obj;
                String tag = SocialWebFragment.TAG;
                ii.l_2.f("this$0", socialWebFragment);
                ii.l_2.f("info", showActivityInfo);
                // The factory supplies both the intent and the request code, so the result comes
                // back to this fragment under that code.
                socialWebFragment.startActivityForResult(showActivityInfo.createIntent(socialWebFragment.f0()), showActivityInfo.requestCode);
                return;
            default:
                PushReportFragment pushReportFragment = (PushReportFragment) this.target;
                PassportAccount reportedAccount = (PassportAccount) obj;
                // Shows the toast text with the reported account's email filled in.
                pushReportFragment.messageView.setText(pushReportFragment.getString(R.string.passport_push_toast_text, reportedAccount.getEmail()));
                return;
        }
    }
}
