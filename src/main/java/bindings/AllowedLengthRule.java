/*
 * Accepts a text value only when its character count is one of the listed lengths, returning null
 * for a pass and RuleResult.INVALID otherwise.
 */
package bindings;

import ii.l_2;
import input.Value;
import java.util.List;

public final class AllowedLengthRule extends ValidationRule {

    public final List<Integer> lengths;

    public AllowedLengthRule(List<Integer> lengths) {
        l_2.f("lengths", lengths);
        this.lengths = lengths;
    }

    @Override
    public final RuleResult check(Value value) {
        TextRule s = (TextRule) value;
        // The count is boxed so contains can match it by equals; e.g. lengths [16, 19] with text
        // "4111" gives 4, so the result is INVALID.
        Integer size = s.text.length();
        RuleResult ruleResultType;
        if (lengths.contains(size)) {
            ruleResultType = null;
        } else {
            ruleResultType = RuleResult.INVALID;
        }
        return ruleResultType;
    }
}
