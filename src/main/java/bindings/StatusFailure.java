/*
 * Status error built from a status, message and description, all handed to StatusError.
 */
package bindings;

import ii.l_2;

public final class StatusFailure extends StatusError {

    public StatusFailure(String status, String message, String description) {
        super(status, message, description);
        l_2.f("status", status);
    }
}
