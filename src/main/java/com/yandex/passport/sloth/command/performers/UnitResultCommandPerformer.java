/*
 * Answers any Unit-typed command at once with a success result holding CommandDone, without
 * suspending.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.command.CommandDone;
import com.yandex.passport.sloth.command.CommandPerformer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.yandex.passport.sloth.command.CommandResult;

public final class UnitResultCommandPerformer implements CommandPerformer<Unit> {
    @Override
    public final Object performCommand(Unit data, Continuation continuation) {
        return new CommandResult.Success<>(CommandDone.INSTANCE);
    }
}
