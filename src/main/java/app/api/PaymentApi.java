package app.api;

import uh.k_2;
import uh.u_2;

import zh.d_2;

import app.bridge.models.CardBindingData;

/**
 * Suspending backend calls for payment methods and for user and card updates.
 */
public interface PaymentApi {
    Object fetchPaymentMethods(String str, d_2<? super k_2<CardBindingData>> continuation);

    Object updateUser(String str, String str2, d_2<? super k_2<u_2>> continuation);

    Object updateCard(String str, String str2, d_2<? super k_2<u_2>> continuation);
}
