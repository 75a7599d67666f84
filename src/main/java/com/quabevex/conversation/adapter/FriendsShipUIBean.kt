package com.quabevex.conversation.adapter

import app.common.model.JsonModel

/**
 * One intimacy level row of the friendship rule list: its texts, colours and icons as
 * FriendsShipUI works them out from the level settings, and the row's UI state.
 */
class FriendsShipUIBean : JsonModel() {
    /**
     * 1 a level below the current one, 2 the current level, 3 the next level, 4 a later level.
     */
    var state = 0
    var expand = false
    var iconRes = 0
    var contentBgRes = 0
    var contentTextColorRes = 0
    var contentTipTextColorRes = 0
    var levelBgRes = 0
    var integralTextColorRes = 0
    var redPackageIcon = 0
    var redPackageAnimIsPlayed = false
    var showWechat = false
    var wechatEnable = false
    var wechatClicked = false
    var content: String? = null
    var contentLittle: String? = null
    var levelContent: String? = null
    var integral: String? = null
    var special: String? = null
}
