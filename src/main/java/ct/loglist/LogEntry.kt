package ct.loglist

import java.security.PublicKey

/**
 * One certificate-transparency log: its key, and the time it stopped taking entries (null while it
 * still does).
 */
data class LogEntry(val key: PublicKey, val validUntil: Long?)
