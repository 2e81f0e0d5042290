package com.yandex.passport.internal.ui.domik.lite;

import com.yandex.passport.internal.ui.domik.neophonishlegal.NeoPhonishLegalFragment;
import com.yandex.passport.internal.ui.domik.sms.SmsStepFragment;
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsFragment;
import com.yandex.passport.internal.ui.domik.litereg.phone.LiteRegPhoneFragment;

import java.util.concurrent.Callable;

/**
 * Builds one of several fragments lazily, selected by the integer given at construction.
 */
public final class FragmentFactory implements Callable {
    public final int $id;

    public FragmentFactory(int number) {
        this.$id = number;
    }

    // Creates the fragment selected by $id.
    @Override
    public final Object call() {
        // 1 to 4 map to fixed screens (the lite login screen 0 and the Gimap fragment of any other
        // value are in ScreenFragmentFactory).
        switch (this.$id) {
            case 1:
                return new LiteRegPhoneFragment();
            case 2:
                return new NeoPhonishLegalFragment();
            case 3:
                return new SmsStepFragment();
            case 4:
                return new AccountSuggestionsFragment();
            default:
                throw new IllegalStateException("No screen " + this.$id);
        }
    }
}
