package app.feature.recommend.accost.event

import app.common.event.EventBaseModel
import com.daltavia.core.common.bean.member.Member

/**
 * Posted once the member is initialised; the home shell rebuilds its tabs and the home tab reloads.
 */
class InitMemberEvent(val member: Member? = null) : EventBaseModel()
