/*
 * Completes the number field's expansion when its width animation ends by setting the layout width
 * to the expanded dimension resource, rather than keeping the last animated frame. It leaves the
 * input's state alone, because transitionTo already switched it to FULL before starting. Missing
 * layout params raise KotlinNullPointerException, and the other three callbacks do nothing.
 */
package app.cards.form;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.yango.eats.R;

import kotlin.KotlinNullPointerException;

public final class ExpandAnimatorListener implements Animator.AnimatorListener {
    public final CardFormController controller;

    public ExpandAnimatorListener(CardFormController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View numberInputView = this.controller.binding.cardNumberInput;
        ViewGroup.LayoutParams layoutParams = numberInputView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = this.controller.binding.root.getResources()
                    .getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_card_number_input_expanded_width);
            numberInputView.setLayoutParams(layoutParams);
            return;
        } else {
            throw new KotlinNullPointerException();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }
}
