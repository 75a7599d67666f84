/*
 * Gathers everything one chat list row needs: nullable payload beans for each message kind, the
 * raw MsgBean, sender userId, headUrl and sex, and time fields.
 */
package com.quabevex.conversation.bean

import app.common.model.JsonModel
import com.garsavo.msg.bean.MsgBean
import com.daltavia.core.common.bean.gift.GiftSend

class MessageUIBean : JsonModel() {
    var audio: AudioBean? = null
    var image: ImageBean? = null
    var text: TextBean? = null
    var bothSideText: BothSideTextBean? = null
    var videoAudio: VideoAudioCardBean? = null
    var hint: HintBean? = null
    var oldFateHint: OldFateHintBean? = null
    var wechat: WechatBean? = null
    var gift: GiftSend? = null
    var rawMsg: MsgBean? = null
    var showTime = false
    var dateTime: Long = 0
    var userId: String = ""
    var headUrl: String = ""
    var sex = 0
    /**
     * Starts at -1 rather than 0, so an unset row type is told apart from code 0.
     */
    var itemType = -1
    var msgId: String = ""
    var dateStr: String = ""
    /**
     * Nullable, so an unset state stays distinct from both true and false.
     */
    var wechatEnable: Boolean? = null
}
