/*
 * Fails text for which TimeUtils.nonBlankOrNull returns null, and passes any other text with a
 * null result.
 */
package bindings;

import app.async.TimeUtils;
import input.Value;

public final class NotNullRule extends ValidationRule {

    @Override
    public final RuleResult check(Value value) {
        TextRule stringValue = (TextRule) value;
        RuleResult ruleResultType = null;
        if (TimeUtils.nonBlankOrNull(stringValue.text) == null) {
            ruleResultType = RuleResult.INVALID;
        }
        return ruleResultType;
    }
}
