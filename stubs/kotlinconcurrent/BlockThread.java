// Stand-in for the thread that kotlin.concurrent.ThreadsKt.thread builds: it runs the block.
package kotlinconcurrent;

import kotlin.jvm.functions.Function0;

public final class BlockThread extends Thread {
    private final Function0<?> block;

    public BlockThread(Function0<?> block) {
        this.block = block;
    }

    @Override
    public void run() {
        this.block.invoke();
    }
}
