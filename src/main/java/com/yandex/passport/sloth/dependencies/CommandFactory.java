/*
 * Declares a factory that produces a command performer for a given command type, generic in the
 * performer's data type.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.sloth.command.CommandPerformer2;
import com.yandex.passport.sloth.command.CommandType;

public interface CommandFactory {
    <D> CommandPerformer2<D> createCommand(CommandType commandType);
}
