/*
 * Checks that PulseRunner hands tasks to its executor one at a time and in order. The executor
 * here only appends to pending, so runPending runs the head task by hand and swallows the
 * IllegalStateException that a task throws.
 */
package app.pulse;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PulseRunnerTest {
    private final List<Runnable> pending = new ArrayList<>();
    private final PulseRunner runner = new PulseRunner(pending::add);

    private void runPending() {
        Runnable next = pending.remove(0);
        try {
            next.run();
        } catch (IllegalStateException ignored) {
            // a failing task's error reaches the thread
        }
    }

    @Test
    public void tasksRunOneAtATimeInOrderEvenAfterAFailure() {
        List<String> done = new ArrayList<>();
        runner.execute(() -> {
            done.add("first");
            throw new IllegalStateException("boom");
        });
        runner.execute(() -> done.add("second"));
        // Two tasks were submitted but only one reached the executor; the second waits until the
        // first has run.
        assertEquals(1, pending.size());

        runPending();
        // The first task threw, yet the second was still handed over.
        assertEquals(1, pending.size());
        runPending();

        assertEquals(List.of("first", "second"), done);
        assertEquals(0, pending.size());
    }
}
