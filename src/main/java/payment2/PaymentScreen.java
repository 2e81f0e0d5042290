package payment2;

import androidx.constraintlayout.widget.ConstraintLayout;

import t1.a_2;
import viewmodel.BaseViewModel;

/**
 * Screen with content and confirm-exit layouts inside one constraint container.
 */
public interface PaymentScreen<VM extends BaseViewModel, VB extends a_2> {
    void showConfirmExitLayout();
    void showContentLayout();
    ConstraintLayout getContainer();
}
