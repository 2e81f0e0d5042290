/*
 * The batch arrives as a raw List, so listeners must cast each element to FrameTiming.
 */
package framemetrics;

import java.util.List;

/**
 * Receives the timings of the frames drawn since the last batch (a list of {@link FrameTiming}).
 */
public interface FrameListener {
    void onFrameTimings(List timings);
}
