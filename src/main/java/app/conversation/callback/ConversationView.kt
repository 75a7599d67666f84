/*
 * Callbacks through which conversation logic pushes state into the conversation screen. This state
 * covers loaded messages, member card and relation data, live status, and friendship and guard
 * state. It also covers input controls, such as clearing the text and enabling the send button.
 * The same callbacks trigger navigation to live waiting and the display of the video task with its
 * earliest time.
 */
package app.conversation.callback

import com.quabevex.conversation.bean.MessageUIBean
import com.garsavo.bean.MemberCardBean
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.MsgLiveStatusBean
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgBeanImpl
import com.daltavia.core.common.bean.msg.RelationBean

interface ConversationView {
    fun clearMessageInput()
    fun showVideoTask(earliestTime: Long?)
    fun updateGuard(isGuard: Boolean)
    fun jumpToLiveWaiting(chatMode: Int, memberCardInfo: MemberCardBean, liveID: String)
    fun loadConversationSuccess(firstLoading: Boolean, messages: List<MessageUIBean>?)
    fun notifyBlack(tips: String)
    fun showQuickSayHello(show: Boolean)
    fun sendButtonEnable(enabled: Boolean)
    fun updateFriendShip(statusBean: MemberExtendBean.MemberStatusBean?)
    fun loadMemberCardInfo(memberCardInfo: MemberCardBean)
    fun notifyRelation(relationMsg: RelationBean)
    fun attachConversation(conversation: ConversationBean?)
    fun notifyMemberCard(card: MemberCardBean?)
    fun notifyLiveStatus(liveStatus: MsgLiveStatusBean)
    fun loadConversationMsg(needClear: Boolean, list: List<MsgBeanImpl>?)
}
