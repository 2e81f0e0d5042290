/*
 * Payment exception built only from a message; the other superclass arguments are fixed.
 */
package bindings;

import ii.l_2;

public final class BadRequestException extends PaymentException {

    public BadRequestException(String message) {
        super(19, 1, null, null, message);
        l_2.f("message", message);
    }
}
