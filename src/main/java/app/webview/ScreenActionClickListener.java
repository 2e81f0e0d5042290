/*
 * Sends one click to a screen chosen by id: each case casts target to that screen's class and
 * calls its handler. The id and target must belong together, or the cast throws
 * ClassCastException. Ids other than 2 to 8 do nothing. Case 8 also reports an analytics event
 * before leaving the screen.
 */
package app.webview;

import android.view.View;
import ii.Intrinsics;
import androidx.fragment.app.Fragment;
import ui.challenger.ChallengeFragment;
import bindings.AnalyticsEvents;
import paymentresult.PaymentResultFragment;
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
            case 2:
                // The target must be the phone package's a_2; it is held through its base type
                // b_2, whose u0 and n0 are used for the router call.
                com.yandex.passport.internal.ui.zentavio.base.b_2 phoneFragment = (com.yandex.passport.internal.ui.zentavio.social.phone.a_2) target;
                int phoneFragmentInit = com.yandex.passport.internal.ui.zentavio.social.phone.a_2.I0;
                // No null check on target here, unlike the other branches.
                phoneFragment.u0().getZentavioRouter().c((com.yandex.passport.internal.ui.zentavio.social.c_2) phoneFragment.n0);
                return;
            case 3:
                // The target must be the suggestions package's b_2, and only its D0 is called.
                com.yandex.passport.internal.ui.zentavio.suggestions.b_2 accountSuggestionsFragment = (com.yandex.passport.internal.ui.zentavio.suggestions.b_2) target;
                String suggestionsTag = com.yandex.passport.internal.ui.zentavio.suggestions.b_2.y0;
                Intrinsics.f("this$0", accountSuggestionsFragment);
                accountSuggestionsFragment.D0();
                return;
            case 4:
                // The target must be an f_2, and only its q is called.
                com.yandex.passport.sloth.ui.f_2 slothSlab = (com.yandex.passport.sloth.ui.f_2) target;
                Intrinsics.f("this$0", slothSlab);
                slothSlab.q();
                return;
            case 5:
                // Cases 5, 6 and 7 share one shape: cast the target, then call onActionClick on
                // that fragment.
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
                // Held as a plain Fragment, since after the cast only requireActivity is needed.
                Fragment paymentResultFragment = (PaymentResultFragment) target;
                int paymentResultInit = PaymentResultFragment.classInit;
                Intrinsics.f("this$0", paymentResultFragment);
                AnalyticsEvents.Companion.getClass();
                // The event name is fixed and does not depend on the clicked view.
                AnalyticsEvents.EventFactory.createSimpleEvent("clicked_back_button_new_card").report();
                // Reports the event first, then goes back through the host activity.
                paymentResultFragment.requireActivity().onBackPressed();
                return;
            // Unknown ids are ignored without any error.
            default:
                return;
        }
    }
}
