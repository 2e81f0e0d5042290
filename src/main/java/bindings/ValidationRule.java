/*
 * The base class for form checks; each subclass implements check for one Value.
 */
package bindings;

import input.Value;

/**
 * One check of a form value: null when the value passes, else the failure.
 */
public abstract class ValidationRule {
    public abstract RuleResult check(Value value);
}
