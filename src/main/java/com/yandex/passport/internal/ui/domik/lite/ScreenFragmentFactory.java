package com.yandex.passport.internal.ui.domik.lite;

import java.util.concurrent.Callable;

/**
 * The lite login screen (0) and the Gimap fragment (any other value, in GimapScreenFragmentFactory)
 * of the merged lite FragmentFactory, moved out.
 */
public final class ScreenFragmentFactory implements Callable {
    public final int $id;

    public ScreenFragmentFactory(int number) {
        this.$id = number;
    }

    @Override
    public final Object call() {
        switch (this.$id) {
            case 0:
                return new LiteRegistrationLoginFragment();
            default:
                throw new IllegalStateException("No screen " + this.$id);
        }
    }
}
