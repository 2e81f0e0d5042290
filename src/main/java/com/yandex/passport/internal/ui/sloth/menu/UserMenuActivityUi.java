/*
 * Builds the user menu screen in the constructor: a FrameLayout root holding the sloth slab's
 * view, hidden at first, with an ErrorLayoutView over it. That ErrorLayoutView serves as both
 * errorLayout and initialContainer, and UserMenuUiController switches between it and the web view
 * by visibility. The slab is taken from the SlothComponent's lazy UI, so building this class also
 * builds the slab.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.passport.internal.ui.sloth.SlothComponent;
import com.yandex.passport.sloth.ui.ErrorLayoutView;
import com.yandex.passport.sloth.ui.SlothSlab;
import com.yandex.passport.sloth.ui.string.StringRepository;

import viewdsl.UiSlab;

/**
 * The user menu screen: the sloth web view and, over it, the initial layout (progress, error text, back button)
 * shown until the page is bound.
 */
public final class UserMenuActivityUi {
    public final SlothSlab slothUi;
    public final UiSlab slothContainer;
    public final ErrorLayoutView errorLayout;
    public final ErrorLayoutView initialContainer;
    private final FrameLayout root;

    public UserMenuActivityUi(SlothComponent slab, Activity activity, StringRepository stringRepository) {
        ii.l_2.f("slab", slab);
        ii.l_2.f("activity", activity);
        ii.l_2.f("stringRepository", stringRepository);
        this.slothUi = (SlothSlab) slab.lazyUi.getValue();
        this.slothContainer = slothUi.getUi();
        this.errorLayout = new ErrorLayoutView(activity, stringRepository);
        // Both fields refer to the same view, so showing the initial container and showing the
        // error layout are one and the same change.
        this.initialContainer = errorLayout;
        this.root = new FrameLayout(activity);
        View slothView = slothContainer.getRoot();
        slothView.setVisibility(View.GONE);
        // The slab runs while its view is on screen.
        slothView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                slothUi.bind();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                slothUi.unbind();
            }
        });
        // The error layout is added after the sloth view, so the FrameLayout draws it on top.
        root.addView(slothView);
        root.addView(errorLayout.getRoot());
    }

    public final FrameLayout getRoot() {
        return root;
    }
}
