/*
 * readResolve returns the singleton, so the exception stays one instance even after Java
 * deserialization.
 */
package errors

/**
 * The startup backend told the app to stop using proxies.
 */
object ShouldStoppingException : Exception("Proxy should be stopped") {
    private fun readResolve(): Any = ShouldStoppingException
}
