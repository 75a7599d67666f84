/*
 * Event model that carries a single MsgBeanImpl message.
 */
package app.msg.event

import app.common.event.EventBaseModel
import com.garsavo.msg.bean.MsgBeanImpl

class MsgEvent(val msg: MsgBeanImpl) : EventBaseModel()
