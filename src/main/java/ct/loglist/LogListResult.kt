/*
 * Success carries the logs; Failure is open, so there can be many failure types. Callers must
 * check for Success before reading logs, and an empty list is still a Success.
 */
package ct.loglist

/**
 * The parsed list of certificate-transparency logs, or why it could not be read.
 */
sealed class LogListResult {
    data class Success(val logs: List<LogEntry>) : LogListResult()

    /**
     * Open so that specific failure kinds can subclass it.
     */
    open class Failure : LogListResult()
}
