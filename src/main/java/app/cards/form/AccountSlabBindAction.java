package app.cards.form;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives the card number field the animated width on each frame while it shrinks or grows.
 */
public final class AccountSlabBindAction implements ValueAnimator.AnimatorUpdateListener {
    public final CardFormController controller;

    public AccountSlabBindAction(CardFormController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        View numberInputView = this.controller.binding.cardNumberInput;
        ViewGroup.LayoutParams layoutParams = numberInputView.getLayoutParams();
        layoutParams.width = (Integer) animator.getAnimatedValue();
        numberInputView.setLayoutParams(layoutParams);
    }
}
