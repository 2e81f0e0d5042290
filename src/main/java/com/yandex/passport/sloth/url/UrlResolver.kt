/*
 * Wraps SlothInitialUrlProvider.getUri so that any ordinary failure becomes a command rather than
 * an exception, with the exception's message, which may be null.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.sloth.data.Destination
import kotlinx.coroutines.CancellationException

/**
 * Turns a destination into the command that opens the flow: load its page, or show the error and
 * close when its URL can't be had.
 */
class UrlResolver(private val initialUrlProvider: SlothInitialUrlProvider) {

    suspend fun resolve(destination: Destination): SlothUrl = try {
        SlothUrl.RedirectUrlCommand(initialUrlProvider.getUri(destination))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        SlothUrl.ShowErrorAndCloseCommand(e.message)
    }
}
