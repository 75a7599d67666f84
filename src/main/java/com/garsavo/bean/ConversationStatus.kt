package com.garsavo.bean

import app.common.model.JsonModel

/**
 * Description:im聊天会话相关
 */
class ConversationStatus : JsonModel() {
    //对方上一条自己主动发送消息(非回复消息)的消息ID
    var conversationAgainId: String? = null

    //对方最后一条自己主动发送回复的消息Id
    var conversationReplyId: String? = null
}
