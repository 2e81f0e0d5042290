/*
 * Watches the view model's uiState and, on Idle, gives the fragment's action text the highlight
 * colour and a click listener again; other states change nothing.
 */
package ui.challenger;

import android.content.Context;

import androidx.lifecycle.Observer;

import binding.ChallengeBinding;

import com.yango.eats.R;

import ii.Intrinsics;

import app.webview.ScreenActionClickListener;

public final class StateObserver implements Observer<ChallengerViewModel.UiState> {
    public final ChallengeFragment fragment;

    public StateObserver(ChallengeFragment challengeFragment, int id) {
        this.fragment = challengeFragment;
    }

    @Override
    public final void onChanged(ChallengerViewModel.UiState uiState) {
        ChallengerViewModel.UiState uiState2 = uiState;
        ChallengeFragment challengeFragment = this.fragment;
        Intrinsics.f("this$0", challengeFragment);
        // Only Idle is handled; requireContext throws if the fragment has no context at this
        // point.
        if (uiState2 instanceof ChallengerViewModel.UiState.Idle) {
            ChallengeBinding binding = challengeFragment.getBinding();
            Context context = challengeFragment.requireContext();
            int color = androidx.core.content.ContextCompat.getColor(context, R.color.paymentsdk_highlightColor);
            binding.actionText.setTextColor(color);
            ChallengeBinding binding2 = challengeFragment.getBinding();
            // A fresh listener with the fixed argument 5 and the fragment is set on every Idle.
            binding2.actionText.setOnClickListener(new ScreenActionClickListener(5, challengeFragment));
        }
    }
}
