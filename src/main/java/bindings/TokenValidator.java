package bindings;

import async.Values;
import validation.AccountSlabBindAction;

public final class TokenValidator extends AbstractRule {
    @Override
    public final ValidationResult validate(AccountSlabBindAction action) {
        AccountSlabBindInput input = (AccountSlabBindInput) action;
        
        String token = input.value;
        // An empty token is accepted; otherwise it is valid only if Values.parseOrNull returns a
        // non-null value.
        return (token.length() == 0 || Values.parseOrNull(token) != null) ? null : ValidationResult.INVALID;
    }
}
