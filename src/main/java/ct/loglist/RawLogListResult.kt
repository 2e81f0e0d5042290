/*
 * Models a raw log list result. Success carries the list bytes and an optional signature, with
 * equality, hashing and printing all based on array content. Failure is open for subclasses.
 */
package ct.loglist

import java.util.Arrays

sealed class RawLogListResult {
    class Success(val logList: ByteArray, val signature: ByteArray?) : RawLogListResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Success
            if (!logList.contentEquals(other.logList)) return false
            // Two null signatures compare equal; a null signature never equals a non-null one.
            if (!signature.contentEquals(other.signature)) return false
            return true
        }

        override fun hashCode(): Int {
            var result = logList.contentHashCode()
            // A null signature contributes 0 to the hash.
            result = 31 * result + signature.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "Success(logList=${logList.contentToString()}, signature=${signature.contentToString()})"
        }
    }

    open class Failure : RawLogListResult()
}
