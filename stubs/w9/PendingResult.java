// Stands for Play Core's Task (the Play Core task API is not served); p is its implementation.
package w9;

public abstract class PendingResult<T> {
    PendingResult() {
    }
}
