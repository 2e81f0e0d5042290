/*
 * Contract for running one sloth command, given its decoded data and a continuation.
 */
package com.yandex.passport.sloth.command;

public interface CommandPerformer<D> {
    Object perform(Object data, CommandContinuation continuation);
}
