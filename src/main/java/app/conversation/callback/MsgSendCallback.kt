/*
 * A single-method interface, so a lambda can receive the sent message and its error, either of
 * which may be null.
 */
package app.conversation.callback

import com.garsavo.bean.SendMsgError
import com.garsavo.msg.bean.MsgBean

/**
 * 消息发送结果回调
 */
fun interface MsgSendCallback {
    fun onSendMsgResult(msg: MsgBean?, error: SendMsgError?)
}
