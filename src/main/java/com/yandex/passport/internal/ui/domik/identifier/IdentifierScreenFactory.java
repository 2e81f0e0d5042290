package com.yandex.passport.internal.ui.domik.identifier;

import android.os.Bundle;

import com.yandex.passport.internal.ui.social.gimap.GimapFragment;

import java.util.concurrent.Callable;

/**
 * The Smart Lock identifier (0) and the Gimap fragment (any type outside 0 to 5) of the merged
 * identifier FragmentFactory, moved out.
 */
public final class IdentifierScreenFactory implements Callable {

    public final int type;

    public IdentifierScreenFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return new SmartLockIdentifierFragment();
            default:
                // Only this fragment gets an empty arguments bundle, so code reading its arguments
                // finds a bundle rather than none.
                androidx.fragment.app.Fragment gimapFragment = new GimapFragment();
                gimapFragment.setArguments(new Bundle());
                return gimapFragment;
        }
    }
}
