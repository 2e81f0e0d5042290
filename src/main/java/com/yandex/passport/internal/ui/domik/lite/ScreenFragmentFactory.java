/*
 * Builds a fragment on demand for the lite login flow from the number given at construction. 0
 * gives the lite registration login fragment. Every other value, negative ones included, gives the
 * Gimap fragment, so this factory never throws for an unknown value.
 */
package com.yandex.passport.internal.ui.domik.lite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.social.gimap.GimapFragment;

import java.util.concurrent.Callable;

/**
 * The lite login screen (0) and the Gimap fragment (any other value) of the merged lite
 * FragmentFactory, moved out.
 */
public final class ScreenFragmentFactory implements Callable {
    public final int $id;

    public ScreenFragmentFactory(int number) {
        // The number never changes after construction, so each call() yields a new fragment of the
        // same kind.
        this.$id = number;
    }

    @Override
    public final Object call() {
        switch (this.$id) {
            case 0:
                return new LiteRegistrationLoginFragment();
            default:
                Fragment fragment = new GimapFragment();
                // The Gimap fragment receives an empty Bundle as arguments, unlike the other
                // cases, which get none here.
                fragment.setArguments(new Bundle());
                return fragment;
        }
    }
}
