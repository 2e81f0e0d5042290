/*
 * One shared instance whose answer body is an empty JSON object.
 */
package com.yandex.passport.sloth.command

/**
 * Answer of a command that has nothing to return.
 */
object CommandDone : SlothCommand {
    override fun asString(): String = "{}"

    override fun toString(): String = "CommandDone"
}
