/*
 * Single-method sink through which a ResultCallback is submitted.
 */
package events;

import cardpayment.ResultCallback;

public interface ScreenEventSink {
    void submit(ResultCallback resultCallback);
}
