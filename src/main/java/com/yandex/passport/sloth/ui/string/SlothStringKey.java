/*
 * Keys for the UI's error, button, dialog and debug texts; StringRepository turns them into
 * resource ids.
 */
package com.yandex.passport.sloth.ui.string;

public enum SlothStringKey {
    ERROR_UNEXPECTED,
    ERROR_404,
    ERROR_CONNECTION_LOST,
    BACK_BUTTON,
    FATAL_ERROR_DIALOG_TEXT,
    FATAL_ERROR_DIALOG_BUTTON,
    DEBUG_INFORMATION_TITLE,
    TRY_AGAIN
}
