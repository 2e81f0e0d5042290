/*
 * Callback interface that the payment screens call on their hosting activity. Every method returns
 * void, so each is a one-way notification. Step, method, result and failure arrive as untyped
 * Object, and showMethods takes a raw List.
 */
package payment.ui;

import java.util.List;

import payment.kit.PaymentError;

/**
 * What the payment screens tell the activity that hosts them: progress, results, errors and where
 * to go next.
 */
public interface ResultCallbacks {
    void showSuccess(int titleRes);

    void showError(PaymentError error);

    void showFooter(boolean visible);

    void onLoadingStarted();

    void onClose();

    void onStep(Object step);

    void onPaymentMethod(Object method);

    void onSuccess(Object result);

    void onFailure(Object error);

    void onError(String error);

    void onCancel();

    void openUrl(String url);

    void setPaymentButtonVisible(boolean visible);

    void showMethods(List methods);
}
