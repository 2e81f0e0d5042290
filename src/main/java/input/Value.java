package input;

/**
 * A value typed into a payment form field, handed to the validation rules.
 */
public abstract class Value {
}
