/*
 * post answers with a PostResult, and a result built with only an error keeps the default code -1.
 */
package http

/**
 * Sends a form body to a URL.
 */
interface HttpPoster {
    fun post(url: String, payload: String): PostResult
}

/**
 * The response code of a post, or the error that stopped it.
 */
class PostResult(@JvmField val code: Int = -1, @JvmField val error: Throwable? = null)
