/*
 * Declares a suspending loader whose outcome is a Result with no value.
 */
package app.network

/**
 * Loads one url for its side effects (cookies); the result fails on a network error or a non-2xx
 * answer.
 */
interface UrlLoader {
    suspend fun load(url: String): Result<Unit>
}
