// Stands for kotlinx.coroutines.Empty (not public): the state of a job with no handlers, active or not.
package kotlinx.coroutines;

public final class v0_2 {
    public final boolean a;

    public v0_2(boolean isActive) {
        this.a = isActive;
    }
}
