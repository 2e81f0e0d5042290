package com.yandex.passport.internal.ui.router

import android.content.Intent

/**
 * What a routed screen returned: its result code and the intent it handed back, if any.
 */
data class LoginRouterResult(val result: ResultCode, val intent: Intent?)

sealed interface ResultCode {
    object Ok : ResultCode

    object Canceled : ResultCode

    data class Other(val code: Int) : ResultCode
}
