/*
 * Builds a Step as an inner instance of one Retry and runs the task once, directly on the calling
 * thread. A two-slot array records what the handler receives, and both slots are checked for
 * identity.
 */
package inputdelay;

import static org.junit.Assert.assertSame;

import java.io.IOException;

import network.ErrorHandler;
import network.NetworkCall;

import org.junit.Test;

/** A failed retry step hands its error to the handler together with the retry it belongs to. */
public class RetryErrorTaskTest {

    @Test
    public void runPassesTheStepsRetryAndTheError() {
        NetworkCall.Retry retry = new NetworkCall.Retry();
        // retry.new Step() binds the step to this retry, and the task has to find this retry from
        // the step alone.
        NetworkCall.Retry.Step step = retry.new Step();
        IOException error = new IOException("connection reset");
        // Slot 0 receives the retry and slot 1 the error; a lambda cannot assign local variables,
        // so the array carries them out.
        Object[] seen = new Object[2];
        ErrorHandler handler = (r, e) -> {
            seen[0] = r;
            seen[1] = e;
        };

        new RetryErrorTask(step, handler, error).run();

        assertSame(retry, seen[0]);
        assertSame(error, seen[1]);
    }
}
