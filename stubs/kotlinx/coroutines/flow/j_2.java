// Stands for kotlinx.coroutines.flow.FlowKt's merge settings: a is DEFAULT_CONCURRENCY.
package kotlinx.coroutines.flow;

public final class j_2 {
    public static final int a = FlowKt.getDEFAULT_CONCURRENCY();

    private j_2() {
    }
}
