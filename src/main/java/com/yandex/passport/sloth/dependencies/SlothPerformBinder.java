/*
 * Lets a binder serve as a CommandFactory. createCommand simply defers to getPerformer, so a
 * binder implements only the lookup, and a null answer passes straight through to the factory's
 * caller.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.sloth.command.CommandPerformer2;
import com.yandex.passport.sloth.command.CommandType;

/**
 * A host's set of performers for the commands the engine itself doesn't perform; null means the
 * binder has none for that command.
 */
public interface SlothPerformBinder extends CommandFactory {
    <D> CommandPerformer2<D> getPerformer(CommandType commandType);

    @Override
    default <D> CommandPerformer2<D> createCommand(CommandType commandType) {
        return getPerformer(commandType);
    }
}
