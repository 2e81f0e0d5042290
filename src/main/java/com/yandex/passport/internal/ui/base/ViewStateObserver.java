package com.yandex.passport.internal.ui.base;

import androidx.lifecycle.Observer;

import checks.NullChecks;

// Shared observer; kind selects which owner type and value type it handles.
public final class ViewStateObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 BaseViewModel with Boolean loading. The other screens'
     * kinds stand in ScreensViewStateObserver.
     */
    public final int kind;
    public final Object owner;

    public ViewStateObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                BaseViewModel viewModel = (BaseViewModel) owner;
                Boolean loading = (Boolean) value;
                NullChecks.parameterNotNull("this$0", viewModel);
                NullChecks.expressionNotNull("it", loading);
                viewModel.setLoading(loading);
                return;
            }
        }
    }
}
