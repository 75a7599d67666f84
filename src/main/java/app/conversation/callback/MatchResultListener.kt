/*
 * Receives the outcome of a match as a conversation id, which may be null.
 */
package app.conversation.callback

interface MatchResultListener {
    fun matchResult(conversationId: String?)
}
