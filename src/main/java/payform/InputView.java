/*
 * Single-method contract that takes a flag saying whether a failed check should become visible.
 */
package payform;

/**
 * A form field that checks its own input; with showError an invalid input is shown as an error.
 */
public interface InputView {
    void validate(boolean showError);
}
