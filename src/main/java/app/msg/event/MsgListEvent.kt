/*
 * Event model that carries a list of MsgBean messages.
 */
package app.msg.event

import app.common.event.EventBaseModel
import com.garsavo.msg.bean.MsgBean

class MsgListEvent(val msgList: List<MsgBean>) : EventBaseModel()
