/*
 * A single-method interface that lets a lambda receive messages obtained by synchronization.
 */
package app.conversation.callback

import com.garsavo.msg.bean.MsgBean

fun interface MsgSyncCallback {
    /**
     * 同步获取到消息后的回调
     *
     * @param msgs List<MsgBean>
     */
    fun onMsgsReceived(msgs: List<MsgBean>)
}
