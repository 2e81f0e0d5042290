/*
 * The performer for one command's data type D; performCommand may suspend, and CommandRegistry
 * casts the data before calling it.
 */
package com.yandex.passport.sloth.command

/**
 * Runs one command of the page with its decoded data and answers with a result or an error.
 * (Kotlin copy of CommandPerformer.java, whose form a suspending implementation can't override.)
 */
interface CommandPerformer<D> {
    suspend fun performCommand(command: D): CommandResult<SlothCommand, CommandError>
}
