package app.feature.recommend.accost.event

import app.common.event.EventBaseModel

/**
 * Posted once the member is initialised; the home shell rebuilds its tabs and the home tab reloads.
 */
class InitMemberEvent : EventBaseModel()
