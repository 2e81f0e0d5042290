// Stands for androidx.lifecycle.GeneratedAdapter: a() is callMethods without the unused source owner.
package androidx.lifecycle;

public interface h_2 extends GeneratedAdapter {
    void a(Lifecycle.Event event, boolean onAny, f.o_2 logger);

    @Override
    default void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        a(event, onAny, logger == null ? null : new f.o_2(logger));
    }
}
