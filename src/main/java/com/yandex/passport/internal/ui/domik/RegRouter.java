package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.username.UsernameFragment;

/**
 * Steps of the registration branch.
 */
public final class RegRouter {
    public final CommonViewModel commonViewModel;
    public final CommonViewModel viewModel;
    public final FlagRepository flagRepository;

    public RegRouter(CommonViewModel commonViewModel, FlagRepository flagRepository) {
        this.commonViewModel = commonViewModel;
        this.viewModel = commonViewModel;
        this.flagRepository = flagRepository;
    }

    public final void showUsername(RegTrack track, boolean addToBackStack) {
        commonViewModel.showFragmentEvent.l(new NavigationEntry(
                () -> BaseDomikFragment.newInstance(track, UsernameFragment::new), "UsernameFragment", addToBackStack));
    }

    /**
     * A confirmed phone goes on to the name, as the start of a new account.
     */
    public final void openRegistration(RegTrack track, boolean addToBackStack) {
        showUsername(track, addToBackStack);
    }
}
