// Stands for kotlinx.coroutines.Dispatchers: a is Dispatchers.Default, c is Dispatchers.IO.
package kotlinx.coroutines;

public final class q0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private q0_2() {
    }
}
