/*
 * Pairs a routed screen's result with its intent and maps activity result codes to ResultCode. Ok
 * and Canceled stand for the platform's RESULT_OK and RESULT_CANCELED, and Other carries any other
 * code as it is.
 */
package com.yandex.passport.internal.ui.router

import android.content.Intent

/**
 * What a routed screen returned: its result code and the intent it handed back, if any.
 */
data class LoginRouterResult(val result: ResultCode, val intent: Intent?)

sealed interface ResultCode {
    /** The activity result code this stands for. */
    val code: Int

    object Ok : ResultCode {
        override val code: Int get() = android.app.Activity.RESULT_OK
    }

    object Canceled : ResultCode {
        override val code: Int get() = android.app.Activity.RESULT_CANCELED
    }

    data class Other(override val code: Int) : ResultCode
}
