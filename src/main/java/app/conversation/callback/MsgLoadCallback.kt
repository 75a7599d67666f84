package app.conversation.callback

import com.garsavo.msg.bean.MsgBean

/**
 * Receives loaded messages. MsgSyncCallback is the counterpart for messages that arrive by sync.
 */
interface MsgLoadCallback {
    /**
     * 加载消息后的回调
     * @param msgs 消息列表
     */
    fun onMsgsLoaded(msgs: List<MsgBean>)
}
