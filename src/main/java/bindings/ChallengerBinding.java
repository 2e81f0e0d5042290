/*
 * Gives typed access to the five views of the challenge page. It is built from views the caller
 * already has; nothing is inflated or looked up here, so all five must be passed in.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.payment.sdk.ui.view.ChallengerInputView;

/**
 * Binding of the SBP challenge page: close button, description, code field and subtitle.
 */
public final class ChallengerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView closeButton;
    public final TextView descriptionTextView;
    public final ChallengerInputView inputView;
    public final TextView subtitleTextView;

    public ChallengerBinding(ConstraintLayout rootLayout, ImageView closeButton, TextView descriptionTextView,
            ChallengerInputView inputView, TextView subtitleTextView) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.descriptionTextView = descriptionTextView;
        this.inputView = inputView;
        this.subtitleTextView = subtitleTextView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // ViewBinding's root is the constraint layout given to the constructor, the view a host
        // attaches; the other four fields are only held.
        return rootLayout;
    }
}
