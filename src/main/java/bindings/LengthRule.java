/*
 * Text rule that passes only on an exact character count; e.g. with length 3, "123" gives null
 * while "12" or "1234" gives RuleResult.INVALID.
 */
package bindings;

import input.Value;

public final class LengthRule extends ValidationRule {
    public final int length;

    public LengthRule(int value) {
        this.length = value;
    }

    @Override
    public final RuleResult check(Value value) {
        TextRule s = (TextRule) value;
        int length = s.text.length();
        RuleResult ruleResultType = null;
        if (length != this.length) {
            ruleResultType = RuleResult.INVALID;
        }
        return ruleResultType;
    }
}
