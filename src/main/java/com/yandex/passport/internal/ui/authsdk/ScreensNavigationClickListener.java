package com.yandex.passport.internal.ui.authsdk;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.analytics.AuthEvent;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.PhonishStep;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.ZentavioActivity;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.DomikFragment;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.lite.FragmentSupplier;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment;
import com.yandex.passport.internal.ui.social.gimap.GimapFragment;
import com.yandex.passport.internal.ui.social.gimap.GimapServerFragment;
import com.yandex.passport.internal.ui.social.gimap.GimapSettingsFragment;
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity;
import com.yandex.passport.internal.ui.webview.AuthWebViewClient;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.ui.webview.WebViewController;
import com.yandex.passport.sloth.ui.webview.SlothWebViewUi;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import kotlin.jvm.functions.Function0;
import jvminternal.RuntimeChecks;
import kotlin.Unit;
import paymentscreens.PaymentStepFragment;
import paymentui.PaymentActivity;

// The other screens' types of the shared authsdk NavigationClickListener (1 to 5, 8, 10).
public final class ScreensNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ScreensNavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1: {
                ZentavioActivity zentavioActivity = (ZentavioActivity) target;
                int marker = ZentavioActivity.MARKER;
                zentavioActivity.onSupportNavigateUp();
                return;
            }
            case 2: {
                DomikFragment fragment = (IdentifierFragment) target;
                String tag = IdentifierFragment.TAG;
                RuntimeChecks.checkParameterNotNull("this$0", fragment);
                fragment.statefulReporter.reportEvent(2, 7);
                fragment.statefulReporter.reportAuthEvent(AuthEvent.restoreLogin);
                ZentavioRouter zentavioRouter = fragment.getZentavioComponent().getZentavioRouter();
                BaseTrack currentTrack = fragment.currentTrack;
                // The current track must be set and must be an AuthTrack, or the cast below
                // throws.
                RuntimeChecks.checkValueNotNull("currentTrack", currentTrack);
                AuthTrack authTrack = (AuthTrack) currentTrack;
                RegTrack.RegTrackType loginRestore = RegTrack.RegTrackType.LOGIN_RESTORE;
                LoginProperties properties = authTrack.properties;
                String trackId = authTrack.trackId;
                String login = authTrack.login;
                String phoneNumber = authTrack.phoneNumber;
                String country = authTrack.country;
                String lastTrackId = authTrack.lastTrackId;
                // The registration track copies identity fields from the auth track and clears the
                // rest, marked as a login restore.
                RegTrack regTrack = new RegTrack(properties, trackId, login, null, phoneNumber, null, null, null, country, loginRestore, authTrack.firstName, authTrack.lastName, null, null, false, authTrack.unsubscribeMailing);
                zentavioRouter.getClass();
                zentavioRouter.navigateToRegistration(regTrack, true);
                return;
            }
            case 3: {
                DomikFragment fragment = (PhoneNumberFragment) target;
                int marker = PhoneNumberFragment.MARKER;
                ZentavioStatefulReporter zentavioStatefulReporter = fragment.statefulReporter;
                zentavioStatefulReporter.reportEvent(zentavioStatefulReporter.currentScreen, 34);
                fragment.statefulReporter.reportStep(PhonishStep.portalAuth);
                fragment.getZentavioComponent().getZentavioRouter().navigateToLogin(true);
                return;
            }
            case 4: {
                Fragment fragment = (GimapFragment) target;
                int marker = GimapFragment.MARKER;
                BaseActivity activity = (MailGIMAPActivity) fragment.requireActivity();
                FragmentSupplier supplier = new FragmentSupplier(5);
                int settingsMarker = GimapSettingsFragment.MARKER;
                // The settings screen is shown under tag "n" and added to the back stack.
                activity.showFragment(new NavigationEntry(supplier, "n", true, 1));
                return;
            }
            case 5: {
                ((GimapServerFragment) target).submit();
                return;
            }
            case 8: {
                SlothWebViewUi webViewUi = (SlothWebViewUi) target;
                String tag = SlothWebViewUi.TAG;
                RuntimeChecks.checkParameterNotNull("this$0", webViewUi);
                Function0<Unit> retryAction = webViewUi.retryAction;
                // With no retry action set, the click does nothing.
                if (retryAction != null) {
                    retryAction.invoke();
                    return;
                }
                return;
            }
            case 10: {
                Fragment fragment = (PaymentStepFragment) target;
                int marker = PaymentStepFragment.MARKER;
                RuntimeChecks.checkParameterNotNull("this$0", fragment);
                ((PaymentActivity) fragment.requireActivity()).onBackClick();
                return;
            }
        }
    }
}
