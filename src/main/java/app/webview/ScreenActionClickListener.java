package app.webview;

import android.view.View;
import ii.Intrinsics;
import android.os.Parcelable;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ui.m_2;
import com.yandex.passport.internal.ui.base.j_2;
import com.yandex.passport.internal.ui.zentavio.g_2;
import com.yandex.passport.internal.ui.zentavio.h_2;
import com.yandex.passport.internal.ui.zentavio.identifier.l_2;
import com.yandex.passport.internal.ui.zentavio.identifier.n_2;
import ui.challenger.ChallengeFragment;
import events.PaymentEvents;
import payment.PaymentResultFragment;
import processing.ProcessingFragment;
import result.ResultFragment;

/**
 * The account and payment screens' branches of the merged ActionClickListener, moved out: id
 * selects the branch and target must be that screen.
 */
public final class ScreenActionClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ScreenActionClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 1:
                com.yandex.passport.internal.ui.zentavio.identifier.a_2 identifierFragment = (com.yandex.passport.internal.ui.zentavio.identifier.a_2) target;
                String fragmentTag = com.yandex.passport.internal.ui.zentavio.identifier.a_2.B0;
                Intrinsics.f("this$0", identifierFragment);
                identifierFragment.p0.m();
                com.yandex.passport.internal.ui.zentavio.identifier.d_2 socialButtonsHolder = identifierFragment.v0;
                // A null field means the view was never bound; Intrinsics.m always throws, and the
                // throw null after it is never reached.
                if (socialButtonsHolder == null) {
                    Intrinsics.m("ui");
                    throw null;
                }
                String login = socialButtonsHolder.c.getText().toString();
                // A blank login stops here with the "login.empty" error and nothing is sent.
                if (qi.l_2.z(login)) {
                    identifierFragment.p0(new m_2("login.empty", 0));
                    return;
                }
                n_2 loginCredentials = identifierFragment.z0;
                g_2 authTrack;
                // If there are no saved credentials or the typed login differs from them, a new
                // track is started from the current one with only the typed login.
                if (loginCredentials == null || !TextUtils.equals(login, loginCredentials.a)) {
                    j_2 viewModel = identifierFragment.W;
                    Intrinsics.e("viewModel", viewModel);
                    l_2 identifierViewModel = (l_2) viewModel;
                    Parcelable.Creator<g_2> creator = g_2.CREATOR;
                    l_2.t(identifierViewModel, g_2.a_2.a(((g_2) identifierFragment.n0).f, null).s(login, false));
                    return;
                }
                n_2 loginCredentials2 = identifierFragment.z0;
                Intrinsics.c(loginCredentials2);
                // When the saved credentials carry a provider (b), the track also gets the
                // analytics marker, that provider, and field c.
                if (loginCredentials2.b != null) {
                    g_2 authTrack2 = ((g_2) identifierFragment.n0).q(com.yandex.passport.internal.analytics.a_2.g);
                    n_2 loginCredentials3 = identifierFragment.z0;
                    Intrinsics.c(loginCredentials3);
                    g_2 trackWithProvider = authTrack2.G(loginCredentials3.b);
                    n_2 loginCredentials4 = identifierFragment.z0;
                    Intrinsics.c(loginCredentials4);
                    authTrack = trackWithProvider.r(loginCredentials4.c);
                } else {
                    // Without a provider the current track is reused as it is.
                    h_2 baseTrack = identifierFragment.n0;
                    Intrinsics.e("{\n                currentTrack\n            }", baseTrack);
                    authTrack = (g_2) baseTrack;
                }
                j_2 viewModel2 = identifierFragment.W;
                Intrinsics.e("viewModel", viewModel2);
                l_2 identifierViewModel2 = (l_2) viewModel2;
                n_2 loginCredentials5 = identifierFragment.z0;
                Intrinsics.c(loginCredentials5);
                Parcelable.Creator<g_2> creator2 = g_2.CREATOR;
                // Submits the saved login (a), which equals the typed text at this point.
                l_2.t(identifierViewModel2, authTrack.s(loginCredentials5.a, false));
                return;
            case 2:
                com.yandex.passport.internal.ui.zentavio.base.b_2 phoneFragment = (com.yandex.passport.internal.ui.zentavio.social.phone.a_2) target;
                int phoneFragmentInit = com.yandex.passport.internal.ui.zentavio.social.phone.a_2.I0;
                // No null check on target here, unlike the other branches.
                phoneFragment.u0().getZentavioRouter().c((com.yandex.passport.internal.ui.zentavio.social.c_2) phoneFragment.n0);
                return;
            case 3:
                com.yandex.passport.internal.ui.zentavio.suggestions.b_2 accountSuggestionsFragment = (com.yandex.passport.internal.ui.zentavio.suggestions.b_2) target;
                String suggestionsTag = com.yandex.passport.internal.ui.zentavio.suggestions.b_2.y0;
                Intrinsics.f("this$0", accountSuggestionsFragment);
                accountSuggestionsFragment.D0();
                return;
            case 4:
                com.yandex.passport.sloth.ui.f_2 slothSlab = (com.yandex.passport.sloth.ui.f_2) target;
                Intrinsics.f("this$0", slothSlab);
                slothSlab.q();
                return;
            case 5:
                ChallengeFragment challengeFragment = (ChallengeFragment) target;
                int challengeInit = ChallengeFragment.classInit;
                Intrinsics.f("this$0", challengeFragment);
                challengeFragment.onActionClick();
                return;
            case 6:
                ResultFragment resultFragment = (ResultFragment) target;
                int resultInit = ResultFragment.classInit;
                Intrinsics.f("this$0", resultFragment);
                resultFragment.onActionClick();
                return;
            case 7:
                ProcessingFragment processingFragment = (ProcessingFragment) target;
                int processingInit = ProcessingFragment.classInit;
                Intrinsics.f("this$0", processingFragment);
                processingFragment.onActionClick();
                return;
            case 8:
                Fragment paymentResultFragment = (PaymentResultFragment) target;
                int paymentResultInit = PaymentResultFragment.classInit;
                Intrinsics.f("this$0", paymentResultFragment);
                PaymentEvents.companion.getClass();
                PaymentEvents.Companion.event("clicked_back_button_new_card").report();
                // Reports the event first, then goes back through the host activity.
                paymentResultFragment.d0().onBackPressed();
                return;
            default:
                return;
        }
    }
}
