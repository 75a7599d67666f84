package com.daltavia.core.market.model

/**
 * The answer to an activation report (market.active.report.ActiveService.postActive):
 * show_wechat_login is 1 when this install is to offer WeChat sign-in.
 */
class ActiveResult {
    var show_wechat_login: Int? = null
}
