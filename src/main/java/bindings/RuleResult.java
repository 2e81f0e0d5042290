/*
 * INVALID is the only constant, so callers tell a pass from a failure by null versus INVALID.
 */
package bindings;

/**
 * Outcome of a failed ValidationRule; a passing value gives null.
 */
public enum RuleResult {
    INVALID
}
