/*
 * Declares three marker constants that carry no fields or behavior of their own.
 */
package coroutines;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
