/*
 * Declares suspend-style payment backend calls. One fetches card-binding payment methods for a
 * string argument; the other two update a user or a card from two strings.
 */
package app.api;

import uh.k_2;
import uh.u_2;

import kotlin.coroutines.Continuation;

import app.bridge.models.CardBindingData;

public interface PaymentApi {
    Object fetchPaymentMethods(String str, Continuation<? super k_2<CardBindingData>> continuation);

    Object updateUser(String str, String str2, Continuation<? super k_2<kotlin.Unit>> continuation);

    Object updateCard(String str, String str2, Continuation<? super k_2<kotlin.Unit>> continuation);
}
