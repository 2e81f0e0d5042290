/*
 * A single shared instance; readResolve returns that same object, so deserialization never yields
 * a second copy.
 */
package com.yandex.passport.internal.network.exception

/** The backend answered 304: what the client holds under the ETag it sent is still current. */
object NotModifiedException : Exception("304 Not Modified") {
    private fun readResolve(): Any = NotModifiedException
}
