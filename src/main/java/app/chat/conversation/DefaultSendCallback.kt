/*
 * Shared send callback for image and other file messages: a non-null MsgBean is converted with
 * newMsg and posted as a MsgEvent; errors are ignored.
 */
package app.chat.conversation

import app.common.event.EventBusUtils
import app.msg.event.MsgEvent
import com.garsavo.bean.SendMsgError
import com.garsavo.msg.bean.MsgBean

/*
    *
    * 发送图片、等文件消息的默认回调
    * */
object DefaultSendCallback : (MsgBean?, SendMsgError?) -> Unit {
    override fun invoke(bean: MsgBean?, error: SendMsgError?) {
        bean?.let {
            val msg = it.newMsg()
            EventBusUtils.post(MsgEvent(msg))
        }
    }
}
