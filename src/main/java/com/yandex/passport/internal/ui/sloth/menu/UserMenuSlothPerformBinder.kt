/*
 * Maps sloth command types to performers for the user menu: FinishWithItem goes to the injected
 * performer, and every other type returns null.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer
import com.yandex.passport.sloth.command.CommandType
import com.yandex.passport.sloth.command.CommandPerformer2
import com.yandex.passport.sloth.dependencies.SlothPerformBinder

internal class UserMenuSlothPerformBinder(
    private val finishWithItemCommandPerformer: FinishWithItemCommandPerformer,
) : SlothPerformBinder {

    /**
     * Erasure means the cast to CommandPerformer2<D> is not checked at runtime, so a D mismatch
     * only fails when the performer is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <D> getPerformer(command: CommandType): CommandPerformer2<D>? {
        return when (command) {
            CommandType.FinishWithItem -> finishWithItemCommandPerformer
            else -> null
        } as CommandPerformer2<D>?
    }
}
