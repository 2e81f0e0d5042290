/*
 * Sends a click to the screen chosen by id and casts target to that screen's class, so a
 * mismatched id and target throws ClassCastException. Case 1 calls one method on its fragment.
 * Case 2 calls p0.o with x_2.phone, builds a new l0_2 track from fields of the current track and
 * passes it to the router's n. Other ids do nothing.
 */
package app.webview;

import android.view.View;
import ii.Intrinsics;
import com.yandex.passport.internal.analytics.x_2;
import com.yandex.passport.internal.ui.zentavio.e0_2;
import com.yandex.passport.internal.ui.zentavio.g_2;
import com.yandex.passport.internal.ui.zentavio.h_2;
import com.yandex.passport.internal.ui.zentavio.l0_2;

/**
 * The password and identifier screens' branches of the merged ViewClickDispatcher, moved out: id
 * selects the branch and target must be that screen.
 */
public final class ZentavioClickDispatcher implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ZentavioClickDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 1:
                com.yandex.passport.internal.ui.zentavio.choosepassword.a_2 baseChoosePasswordFragment = (com.yandex.passport.internal.ui.zentavio.choosepassword.a_2) target;
                int passwordFragmentInit = com.yandex.passport.internal.ui.zentavio.choosepassword.a_2.w0;
                Intrinsics.f("this$0", baseChoosePasswordFragment);
                // The target must be the choosepassword package's a_2, and only its D0 is called.
                baseChoosePasswordFragment.D0();
                return;
            case 2:
                // The variable is typed as the base class so the router call below works with the
                // inherited members.
                com.yandex.passport.internal.ui.zentavio.base.b_2 identifierFragment = (com.yandex.passport.internal.ui.zentavio.identifier.a_2) target;
                String fragmentTag = com.yandex.passport.internal.ui.zentavio.identifier.a_2.B0;
                Intrinsics.f("this$0", identifierFragment);
                // This runs before the track is cast, so it happens even when the cast below
                // throws.
                identifierFragment.p0.o(x_2.phone);
                e0_2 zentavioRouter = identifierFragment.u0().getZentavioRouter();
                h_2 baseTrack = identifierFragment.n0;
                Intrinsics.e("currentTrack", baseTrack);
                // Throws ClassCastException if the current track is not a g_2.
                g_2 authTrack = (g_2) baseTrack;
                // REGISTRATION is passed no matter which fields authTrack carries.
                l0_2.b_2 regTrackType = l0_2.b_2.REGISTRATION;
                // Builds a REGISTRATION track from the current one; the null and false arguments
                // leave those fields unset for the new track.
                l0_2 regTrack = new l0_2(authTrack.f, authTrack.g, authTrack.h, authTrack.j, authTrack.q, null, null, null, authTrack.t, regTrackType, authTrack.l, authTrack.m, null, null, false, authTrack.w);
                zentavioRouter.getClass();
                // The second argument is passed as true for this route.
                zentavioRouter.n(regTrack, true);
                return;
            // Unknown ids fall through with no action.
            default:
                return;
        }
    }
}
