package com.yandex.payment.sdk.ui.bind;

import ixvolia.Callback;

import payment.kit.ChildSlab;
import payment.kit.PaymentError;

/**
 * Gets the Google Pay token of a binding, or the error that ended it.
 */
public interface BindGooglePayActivity$BindCallback extends Callback<ChildSlab, PaymentError> {
}
