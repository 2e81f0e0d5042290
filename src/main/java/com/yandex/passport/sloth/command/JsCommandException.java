/*
 * Checked exception for a failed command. It takes the CommandError's message as its own message
 * and keeps the method name, the optional details and the error itself.
 */
package com.yandex.passport.sloth.command;

import ii.Intrinsics;

public final class JsCommandException extends Exception {
    public final String details;
    public final CommandError error;
    public final String methodName;

    public JsCommandException(String methodName, String details, CommandError commandError) {
        super(commandError.message);
        Intrinsics.f("methodName", methodName);
        this.methodName = methodName;
        this.details = details;
        this.error = commandError;
    }
}
