/*
 * Each case is a singleton object, so values compare by identity and a when over ScreenState can
 * cover all four.
 */
package bindcard

/**
 * What the bind-and-pay screen shows around its form: a covering progress, progress while the
 * form stays up, the form ready for its button, or nothing.
 */
sealed class ScreenState {
    object Loading : ScreenState()
    object LoadingDisplay : ScreenState()
    object Idle : ScreenState()
    object Hidden : ScreenState()
}
