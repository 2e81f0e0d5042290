/*
 * Builds and holds the challenger screen's view references from its inflated layout. inflate looks
 * up each required child in a fixed order and fails on the first one it cannot find. getRoot
 * returns the outermost layout, as ViewBinding requires.
 */
package payment.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yango.eats.R;

import util.ColorResolver;

/**
 * Binding of the SBP challenger screen: the challenge container with its exit panel, the
 * progress and the snack bar over the top.
 */
public final class ChallengerBinding implements ViewBinding {
    /**
     * The inflated view itself, cast on return, so the layout's root element must be a
     * ConstraintLayout or the cast throws.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout container;
    /**
     * A nested binding over the exit panel, built from the panel's view rather than looked up
     * field by field here.
     */
    public final ConfirmExitBinding confirmExitContainer;
    public final ProgressBar progressBar;
    public final TextView snackbarText;

    public ChallengerBinding(ConstraintLayout rootLayout, ConstraintLayout container, ConfirmExitBinding confirmExitContainer,
            ProgressBar progressBar, TextView snackbarText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.confirmExitContainer = confirmExitContainer;
        this.progressBar = progressBar;
        this.snackbarText = snackbarText;
    }

    public static ChallengerBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the root gets no parent layout params until
        // the caller adds it somewhere.
        View view = layoutInflater.inflate(R.layout.paymentsdk_activity_challenger, null, false);
        // idx always holds the id looked up last, so when a lookup returns null the exception
        // names that view; for example, a missing progress bar gives "Missing required view with
        // ID: " followed by R.id.progressBar's resource name.
        int idx = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ColorResolver.findChildViewById(view, idx);
        if (container != null) {
            idx = R.id.confirmExitContainer;
            View confirmExit = ColorResolver.findChildViewById(view, idx);
            if (confirmExit != null) {
                ConfirmExitBinding confirmExitBinding = ConfirmExitBinding.bind(confirmExit);
                idx = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ColorResolver.findChildViewById(view, idx);
                if (progressBar != null) {
                    idx = R.id.snackbarText;
                    TextView snackbarText = (TextView) ColorResolver.findChildViewById(view, idx);
                    if (snackbarText != null) {
                        return new ChallengerBinding((ConstraintLayout) view, container, confirmExitBinding, progressBar, snackbarText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(idx)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootLayout;
    }
}
