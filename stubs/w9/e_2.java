// Stands for Play Core's TaskExecutors (the Play Core task API is not served): a runs listeners on the main thread.
package w9;

public final class e_2 {
    public static final o_2 a = new o_2();

    private e_2() {
    }
}
