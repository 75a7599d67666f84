/*
 * Screen callbacks for showing the conversation list, removing an entry by its index, and updating
 * member states.
 */
package app.conversation.callback

import android.os.Bundle
import com.garsavo.msg.bean.ConversationBean

interface ConversationListView {
    fun loadConversationList(list: MutableList<ConversationBean>)
    fun unMatchConversation(matchIndex: Int)
    fun updateMemberState(map: Map<Int, Bundle?>?)
}
