/*
 * Finishes the number field's collapse when its width animation ends. It pins the layout width to
 * the collapsed dimension resource, so the final size does not depend on the last animated frame,
 * and then switches the input to MASKED.
 */
package app.cards.form;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.payment.sdk.ui.view.card.CardNumberInput;
import com.yango.eats.R;

import kotlin.KotlinNullPointerException;

public final class CollapseAnimatorListener implements Animator.AnimatorListener {
    public final CardFormController controller;

    public CollapseAnimatorListener(CardFormController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    /**
     * Android's Animator also calls onAnimationEnd after a cancel, so a cancelled collapse still
     * ends at the collapsed width and in MASKED state. If the view has no layout params, this
     * throws KotlinNullPointerException and applies neither change.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        View numberInputView = this.controller.binding.cardNumberInput;
        ViewGroup.LayoutParams layoutParams = numberInputView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = this.controller.binding.root.getResources()
                    .getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_card_number_input_collapsed_width);
            numberInputView.setLayoutParams(layoutParams);
            this.controller.binding.cardNumberInput.setState(CardNumberInput.State.MASKED);
            return;
        }
        throw new KotlinNullPointerException();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }
}
