/*
 * Reports an empty match result to the listener on every request.
 */
package app.chat.conversation

import app.conversation.callback.MatchResultListener

class MatchRequester(private val mView: MatchResultListener) {

    fun requestMatch(){

        mView.matchResult("")
    }
}
