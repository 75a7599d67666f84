package recommend.accost.member

import app.common.event.EventBaseModel
import com.daltavia.core.common.bean.member.Member

/** 携带用户信息的事件 */
class MemberEvent(val member: Member) : EventBaseModel()
