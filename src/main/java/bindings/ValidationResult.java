package bindings;

/**
 * Outcome of a failed AbstractRule; a valid value gives null.
 */
public enum ValidationResult {
    INVALID
}
