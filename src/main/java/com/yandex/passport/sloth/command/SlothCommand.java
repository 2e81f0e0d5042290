/*
 * Success value type of CommandResult, exposed only through its string form.
 */
package com.yandex.passport.sloth.command;

public interface SlothCommand {
    String asString();
}
