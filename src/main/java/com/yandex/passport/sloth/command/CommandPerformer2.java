/*
 * Performer that receives SlothParams explicitly along with the data. It delivers a CommandResult
 * of SlothCommand or CommandError through a Kotlin continuation.
 */
package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.data.SlothParams;

public interface CommandPerformer2<D> {
    Object performCommand(SlothParams slothParams, Object data, kotlin.coroutines.Continuation<? super CommandResult<SlothCommand, CommandError>> continuation);
}
