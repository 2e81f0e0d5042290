package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.sloth.performers.usermenu.FinishItemPerformer
import com.yandex.passport.sloth.command.CommandType
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.dependencies.CommandPerformerProvider

/**
 * Supplies JS command performers for the user menu sloth.
 */
internal class UserMenuSlothPerformBinder(
    private val finishWithItemCommandPerformer: FinishItemPerformer,
) : CommandPerformerProvider {

    /**
     * The unchecked cast is needed because the provider is generic in D while the performer held
     * here has a fixed type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <D> getPerformerForCommand(command: CommandType): JsExternalCommandPerformer<D> {
        return when (command) {
            // FinishWithItem is the only command this binder maps to a performer.
            CommandType.FinishWithItem -> finishWithItemCommandPerformer
            else -> null
        } as JsExternalCommandPerformer<D>
    }
}
