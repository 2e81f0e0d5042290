package com.yandex.passport.internal.ui.domik.lite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.social.gimap.GimapFragment;

import java.util.concurrent.Callable;

/**
 * The Gimap fragment of lite ScreenFragmentFactory (any value but 0), moved out.
 */
public final class GimapScreenFragmentFactory implements Callable {
    @Override
    public final Object call() {
        Fragment fragment = new GimapFragment();
        // The Gimap fragment receives an empty Bundle as arguments, unlike the other
        // cases, which get none here.
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
