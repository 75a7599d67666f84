package com.garsavo.msg.bean

import app.common.model.JsonModel

/**
 * @desc: 视频玩法语音卡片
 */
class VideoAudioCard : JsonModel() {

    companion object {
        const val CardTypeNull = 0   //未知类型
        const val CardTypeVideo = 1  //视频卡片
        const val CardTypeAudio = 2  // 语音卡片
    }

    var content: String? = null //发送者的内容
    var id: String? = null
    var sender_id: String? = null  //发送者的用户id
    var receiver_content: String? = null //接收者的内容
    /**
     * Holds one of the CardType constants. Null when unset, which differs from CardTypeNull (0).
     */
    var card_type: Int? = null //卡片类型


}
