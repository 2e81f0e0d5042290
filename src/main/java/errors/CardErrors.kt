/*
 * Each card failure is a singleton object, so every unbinding failure is the same instance.
 */
package errors

/**
 * Card operations that failed before the backend could answer.
 */
sealed class CardErrors(message: String) : Exception(message) {
    object CardUnbindingException : CardErrors("Unable to unbind the card")
}
