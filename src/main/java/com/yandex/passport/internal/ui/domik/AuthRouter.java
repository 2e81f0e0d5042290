package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.call.FragmentFactory;
import com.yandex.passport.internal.ui.domik.lite.AuthMessageSentFragment;

import java.util.concurrent.Callable;

/**
 * Screens of the magic-link login: waiting for the link, and "the link was sent".
 */
public final class AuthRouter {
    public final CommonViewModel commonViewModel;
    public final CommonViewModel zentavioViewModel;

    public AuthRouter(CommonViewModel commonViewModel) {
        this.commonViewModel = commonViewModel;
        this.zentavioViewModel = commonViewModel;
    }

    /**
     * Opens the screen that polls the backend until the link in the mail is followed.
     */
    public final void showTrack(ZentavioTrack track, boolean addToBackStack) {
        commonViewModel.showFragmentEvent.l(new NavigationEntry(
                () -> BaseDomikFragment.createFragment(track, new FragmentFactory(1)), "AccountPullingFragment", addToBackStack));
    }

    public final void showMagicLinkSent(ZentavioTrack track, boolean addToBackStack) {
        Callable factory = () -> BaseDomikFragment.createFragment(track, AuthMessageSentFragment::new);
        commonViewModel.showFragmentEvent.l(new NavigationEntry(factory, "AuthMessageSentFragment", addToBackStack));
    }

    public final void magicLinkSent(ZentavioTrack track) {
        showMagicLinkSent(track, true);
    }
}
