package com.yandex.passport.internal.ui.domik.lite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.neophonishlegal.NeoPhonishLegalFragment;
import com.yandex.passport.internal.ui.domik.sms.SmsStepFragment;
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsFragment;
import com.yandex.passport.internal.ui.domik.litereg.phone.LiteRegPhoneFragment;
import com.yandex.passport.internal.ui.social.gimap.GimapFragment;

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
        // 0 to 4 map to fixed screens; any other value, including negatives, yields the Gimap
        // fragment.
        switch (this.$id) {
            case 0:
                return new LiteRegistrationLoginFragment();
            case 1:
                return new LiteRegPhoneFragment();
            case 2:
                return new NeoPhonishLegalFragment();
            case 3:
                return new SmsStepFragment();
            case 4:
                return new AccountSuggestionsFragment();
            default:
                Fragment fragment = new GimapFragment();
                // The Gimap fragment receives an empty Bundle as arguments, unlike the other
                // cases, which get none here.
                fragment.setArguments(new Bundle());
                return fragment;
        }
    }
}
