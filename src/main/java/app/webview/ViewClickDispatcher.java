package app.webview;

import android.content.Intent;
import android.view.View;

import com.yandex.passport.internal.analytics.x_2;
import com.yandex.passport.internal.ui.zentavio.e0_2;
import com.yandex.passport.internal.ui.zentavio.g_2;
import com.yandex.passport.internal.ui.zentavio.h_2;
import com.yandex.passport.internal.ui.zentavio.l0_2;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

import actions.ActionListAdapter;
import activities.ActivityLauncher;
import kotlin.jvm.functions.Function0;
import ii.Intrinsics;
import menu.MenuHelper;
import kotlin.Unit;

/**
 * One click listener class shared by several screens; id picks the branch and target must be the
 * matching type, or the cast throws ClassCastException.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ViewClickDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                WebViewPresenter webViewPresenter = (WebViewPresenter) target;
                Intrinsics.f("this$0", webViewPresenter);
                // Replaces the state with whatever retry() returns; the presenter only ever holds
                // the latest state object.
                webViewPresenter.state = webViewPresenter.state.retry();
                return;
            case 1:
                com.yandex.passport.internal.ui.zentavio.choosepassword.a_2 baseChoosePasswordFragment = (com.yandex.passport.internal.ui.zentavio.choosepassword.a_2) target;
                int passwordFragmentInit = com.yandex.passport.internal.ui.zentavio.choosepassword.a_2.w0;
                Intrinsics.f("this$0", baseChoosePasswordFragment);
                baseChoosePasswordFragment.D0();
                return;
            case 2:
                // The variable is typed as the base class so the router call below works with the
                // inherited members.
                com.yandex.passport.internal.ui.zentavio.base.b_2 identifierFragment = (com.yandex.passport.internal.ui.zentavio.identifier.a_2) target;
                String fragmentTag = com.yandex.passport.internal.ui.zentavio.identifier.a_2.B0;
                Intrinsics.f("this$0", identifierFragment);
                identifierFragment.p0.o(x_2.phone);
                e0_2 zentavioRouter = identifierFragment.u0().getZentavioRouter();
                h_2 baseTrack = identifierFragment.n0;
                Intrinsics.e("currentTrack", baseTrack);
                // Throws ClassCastException if the current track is not a g_2.
                g_2 authTrack = (g_2) baseTrack;
                l0_2.b_2 regTrackType = l0_2.b_2.REGISTRATION;
                // Builds a REGISTRATION track from the current one; the null and false arguments
                // leave those fields unset for the new track.
                l0_2 regTrack = new l0_2(authTrack.f, authTrack.g, authTrack.h, authTrack.j, authTrack.q, null, null, null, authTrack.t, regTrackType, authTrack.l, authTrack.m, null, null, false, authTrack.w);
                zentavioRouter.getClass();
                // The second argument is passed as true for this route.
                zentavioRouter.n(regTrack, true);
                return;
            case 3:
                MenuHelper menuHelper = (MenuHelper) target;
                Intrinsics.f("this$0", menuHelper);
                ((Function0) menuHelper.action).invoke();
                return;
            case 4:
                WebViewActivity webViewActivity = (WebViewActivity) target;
                int activityInit = WebViewActivity.x;
                Intrinsics.f("this$0", webViewActivity);
                Intent intent = new Intent("android.settings.SETTINGS");
                ActivityLauncher.start(webViewActivity, intent);
                return;
            // Any id outside 0 to 4 lands here, so target must then be an ActionViewHolder.
            default:
                ActionListAdapter.ActionViewHolder actionViewHolder = (ActionListAdapter.ActionViewHolder) target;
                int holderInit = ActionListAdapter.ActionViewHolder.classInit;
                Intrinsics.f("this$0", actionViewHolder);
                Function0<Unit> onClick = actionViewHolder.onClick;
                // A holder with no onClick set ignores the click.
                if (onClick != null) {
                    onClick.invoke();
                }
                return;
        }
    }
}
