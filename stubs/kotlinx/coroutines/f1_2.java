// Stands for kotlinx.coroutines.IncompleteStateBox (not public): a job state boxed in field a.
package kotlinx.coroutines;

public final class f1_2 {
    public final Object a;

    public f1_2(Object state) {
        this.a = state;
    }
}
