/*
 * Two constants that are also EmptyResult values, so a polled step can return one without any
 * payload.
 */
package app.async;

/**
 * What a polled attempt decided: the work is done, or it should run again.
 */
public enum PollStatus implements EmptyResult {
    done,
    retry
}
