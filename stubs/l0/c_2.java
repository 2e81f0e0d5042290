// Stands for androidx.core.util.Pair under its shrunk name: a is first, b is second.
package l0;

public class c_2<F, S> extends androidx.core.util.Pair<F, S> {
    public final F a;
    public final S b;

    public c_2(F first, S second) {
        super(first, second);
        this.a = first;
        this.b = second;
    }
}
