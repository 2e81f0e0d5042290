/*
 * Gives the activity the root view of the auth-SDK sloth slab, building the slab on the first
 * getRoot and reusing that view afterwards. The slab is bound each time the view is attached to a
 * window and unbound each time it is detached, so its running follows the view rather than the
 * activity.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import android.view.View;

import com.yandex.passport.sloth.ui.SlothSlab;

/**
 * The auth-SDK screen: the root view of its sloth slab, which runs while that view is on screen.
 */
public final class AuthSdkSlothUi {
    public final AuthSdkSlothSlab slab;
    private View root;

    public AuthSdkSlothUi(AuthSdkSlothSlab slab) {
        ii.l_2.f("slab", slab);
        this.slab = slab;
    }

    public final View getRoot() {
        if (root == null) {
            SlothSlab content = slab.content.getValue();
            root = content.getUi().getRoot();
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    content.bind();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    content.unbind();
                }
            });
        }
        return root;
    }
}
