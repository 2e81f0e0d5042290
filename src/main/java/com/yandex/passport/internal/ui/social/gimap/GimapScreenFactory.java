package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * The Gimap fragment (any type outside 0 to 5) of the merged identifier FragmentFactory.
 */
public final class GimapScreenFactory implements Callable {

    public final int type;

    public GimapScreenFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            default:
                // Only this fragment gets an empty arguments bundle, so code reading its arguments
                // finds a bundle rather than none.
                androidx.fragment.app.Fragment gimapFragment = new GimapFragment();
                gimapFragment.setArguments(new Bundle());
                return gimapFragment;
        }
    }
}
