package app.errors

/**
 * No url group of the proxy list is usable.
 */
class GroupNotFoundException(message: String? = null) : Exception(message)
