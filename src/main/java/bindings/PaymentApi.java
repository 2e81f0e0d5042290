/*
 * Single-method contract that takes a CheckPaymentResponse and returns an Outcome carrying
 * EmptyResult.
 */
package bindings;

import app.async.EmptyResult;
import app.async.Outcome;

public interface PaymentApi {
    Outcome<EmptyResult> execute(CheckPaymentResponse response);
}
