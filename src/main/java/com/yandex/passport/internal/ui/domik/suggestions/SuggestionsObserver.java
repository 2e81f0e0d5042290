/*
 * Forwards one observed stream into the suggestions view model, chosen by kind: kind 4 carries
 * Boolean loading values and kind 2 carries AuthError values. In both kinds the target must be an
 * AccountSuggestionsViewModel. The constructor checks neither kind nor target, so a wrong one
 * fails only at the first change.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.BaseViewModel;

/**
 * The suggestions screen's kinds of the merged observers (authsdk SwitchingObserver kind 4,
 * FragmentStateObserver kind 2), moved out: the identifier view model's progress and errors, seen
 * by the suggestions view model.
 */
public final class SuggestionsObserver implements Observer {
    public final int kind;
    public final Object target;

    public SuggestionsObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case casts obj to its kind's type, so a kind-4 observer attached to an error stream
        // throws ClassCastException on the first value.
        switch (this.kind) {
            case 4: {
                BaseViewModel viewModel = (AccountSuggestionsViewModel) target;
                Boolean loading = (Boolean) obj;
                ii.l_2.f("this$0", viewModel);
                // Forwards the loading flag unchanged into the view model's own loading state.
                viewModel.isLoading.k(loading);
                break;
            }
            case 2: {
                AccountSuggestionsViewModel accountSuggestionsViewModel = (AccountSuggestionsViewModel) this.target;
                AuthError suggestionsError = (AuthError) obj;
                ii.l_2.f("this$0", accountSuggestionsViewModel);
                // Errors from the suggestions source are only re-posted to the view model's own
                // event; nothing else handles them here.
                accountSuggestionsViewModel.errorEvent.setValue(suggestionsError);
                break;
            }
            default:
                throw new IllegalStateException("No observer for kind " + kind);
        }
    }
}
