/*
 * Drives the profile's delete page: the page opens at url, and any address that starts with
 * returnUrl counts as a successful deletion.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.internal.ui.common.web.WebCase

/**
 * The profile's delete page: it ends on the return url once the account was deleted there.
 */
internal class DeleteForeverWebCase(private val url: String, private val returnUrl: String) : WebCase<Boolean>() {
    /**
     * A prefix match, so a return url with query parameters appended still parses as true. Every
     * other address parses as false.
     */
    override fun parseResult(str: String): Boolean = str.startsWith(returnUrl)
    override fun getUrl(): String = url
    override fun getWebAmUrl(): String = returnUrl
    /**
     * Finished once the deferred is completed, whatever value completed it.
     */
    override fun isFinished(): Boolean = resultDeferred.isCompleted
}
