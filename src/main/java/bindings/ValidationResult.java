/*
 * A single-constant enum, so any non-null result means the check failed.
 */
package bindings;

/**
 * Outcome of a failed AbstractRule; a valid value gives null.
 */
public enum ValidationResult {
    INVALID;

    /**
     * A message of the rule's own to show; the rules give none, so the field's default is shown.
     */
    public String getMessage() {
        return null;
    }
}
