/*
 * Bundles the five field rules so the form receives them as one object. Each is held as a raw
 * AbstractRule, so the value type a rule casts its input to is not checked when the rules are
 * passed in.
 */
package bindings;

/**
 * The rules the card form checks its fields with; the host that shows the form hands them in.
 */
public final class CardValidators {
    public final AbstractRule cardNumberValidator;
    public final AbstractRule expirationDateValidator;
    public final AbstractRule cvnValidator;
    public final AbstractRule emailValidator;
    public final AbstractRule phoneValidator;

    public CardValidators(AbstractRule cardNumberValidator, AbstractRule expirationDateValidator, AbstractRule cvnValidator, AbstractRule emailValidator, AbstractRule phoneValidator) {
        this.cardNumberValidator = cardNumberValidator;
        this.expirationDateValidator = expirationDateValidator;
        this.cvnValidator = cvnValidator;
        this.emailValidator = emailValidator;
        this.phoneValidator = phoneValidator;
    }
}
