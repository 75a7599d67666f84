package live.common.extra

import app.common.event.EventBaseModel

/**
 * 直播、视频房模块事件
 */
class LiveBaseExtra : EventBaseModel()
