/*
 * Wraps entered text for LengthRule, AllowedLengthRule and NotNullRule to check.
 */
package bindings;

import input.Value;

public final class TextRule extends Value {

    public final String text;

    public TextRule(String text) {
        this.text = text;
    }
}
