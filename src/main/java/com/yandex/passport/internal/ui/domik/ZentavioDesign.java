/*
 * Holds the layout resource ids of the wizard's screens as final int fields, next to the
 * experiments it was built from. Every id is a constant, so instances built with different
 * experiments hold the same layouts.
 */
package com.yandex.passport.internal.ui.domik;

import android.view.View;

import com.yandex.passport.R;
import com.yandex.passport.internal.flags.experiments.FrozenExperiments;

/**
 * The layouts of the wizard's screens, fixed for the experiments the wizard was started with.
 */
public final class ZentavioDesign {
    /**
     * Stored as given; none of the layout fields below are read from it.
     */
    public final FrozenExperiments frozenExperiments;
    /**
     * View.GONE rather than INVISIBLE, so a hidden error takes no space in its layout.
     */
    public final int hiddenErrorVisibility = View.GONE;
    public final int identifierLayout = R.layout.passport_fragment_domik_identifier;
    public final int passwordLayout = R.layout.passport_fragment_domik_password;
    public final int totpLayout = R.layout.passport_fragment_domik_totp;
    public final int captchaLayoutId = R.layout.passport_fragment_domik_captcha;
    /**
     * layoutId holds the account-not-found screen's layout.
     */
    public final int layoutId = R.layout.passport_fragment_domik_account_not_found;
    public final int accountSuggestions = R.layout.passport_fragment_domik_account_suggestions;
    public final int chooseLoginLayout = R.layout.passport_fragment_domik_choose_login;
    public final int choosePasswordLayout = R.layout.passport_fragment_domik_choose_password;
    public final int neoPhonishLegalLayout = R.layout.passport_fragment_domik_neophonish_legal;
    public final int nativeToBrowserLayout = R.layout.passport_fragment_domik_native_to_browser;
    public final int socialRegStartLayout = R.layout.passport_fragment_domik_social_reg_start;
    public final int turboAuthLayout = R.layout.passport_fragment_domik_turbo_auth;
    /** Lite registration: login, account pulling, magic link request, magic link sent. */
    public final int i = R.layout.passport_fragment_domik_lite_login;
    public final int j = R.layout.passport_fragment_domik_account_pulling;
    public final int k = R.layout.passport_fragment_domik_send_magic_link;
    public final int l = R.layout.passport_fragment_domik_magic_link_sent;

    public ZentavioDesign(FrozenExperiments frozenExperiments) {
        this.frozenExperiments = frozenExperiments;
    }
}
