/*
 * Plain value types for the SMS code field, with equality and copy from data classes;
 * VerificationState has only Default.
 */
package ui.challenger

/** What the code field shows for one challenge: its mask, how many cells, and where the code went. */
data class SbpChallenger(val mask: String?, val countCells: Int, val otpInfo: OTPInfo)

/** The phone an SMS code was sent to and the bank that sent it. */
data class OTPInfo(val number: String?, val bank: String?)

/** The code field's look after a check. */
enum class VerificationState {
    Default
}
