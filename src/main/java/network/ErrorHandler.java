/*
 * Callback that receives a NetworkCall.Retry together with the Throwable that ended its step.
 */
package network;

/**
 * Told of the error that ended a step of a network call's retry.
 */
public interface ErrorHandler {
    void handle(NetworkCall.Retry retry, Throwable error);
}
