/*
 * A screen provides its ConstraintLayout and two layout hooks; setConfirmExitVisible calls both
 * hooks in either direction.
 */
package payment2;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import viewmodel.BaseViewModel;

public interface PaymentScreen<VM extends BaseViewModel, VB extends ViewBinding> {
    void showConfirmExitLayout();
    void showContentLayout();
    ConstraintLayout getContainer();
}
