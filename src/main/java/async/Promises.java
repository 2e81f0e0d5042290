package async;

/**
 * The same factory under the name the flags and binding code import.
 */
public final class Promises extends app.async.Promises {
}
