/*
 * Wraps a MsgBean and exposes its content parsed into a typed payload chosen by meta_type, along
 * with fields read from the bean and its attached conversation. Each typed getter checks the type
 * name and, on a match, parses content again with JsonUtil on every access; for any other type it
 * returns null. Nothing is cached, so reading a getter twice parses twice. Sorting through
 * Timestamped compares creation times in reverse.
 */
package com.garsavo.msg.bean

import com.daltavia.core.common.bean.gift.GiftSend
import app.util.android.JsonUtil
import app.common.model.JsonModel
import app.msg.data.Timestamped
import java.util.Date

class MsgBeanImpl(
    var data: MsgBean
) : JsonModel(), Timestamped {

    val audio: Audio?
        get() = if ("AudioDef" == msgType) {
            JsonUtil.fromJson(strToJson(data.content), Audio::class.java)
        } else {
            null
        }

    val bothSideText: BothSideText?
        get() = if ("BothSideTextDef" == msgType) {
            JsonUtil.fromJson(strToJson(data.content), BothSideText::class.java)
        } else {
            null
        }

    val consumeRecord: GiftSend?
        get() = if ("ConsumeRecordDef" == msgType) {
            JsonUtil.fromJson(strToJson(data.content), GiftSend::class.java)
        } else {
            null
        }

    /**
     * Unlike the other typed getters this reads data.meta_type directly, which gives the same
     * answer as msgType.
     */
    val controlMsg: ControlMsg?
        get() = if ("ControlCommandMsgDef" == data.meta_type) {
            JsonUtil.fromJson(strToJson(data.content), ControlMsg::class.java)
        } else {
            null
        }

    val conversationId: String
        get() = data.conversation?.id ?: ""

    override val createdAt: Date
        get() {
            // created_at holds milliseconds as text; a missing or non-numeric value such as "abc"
            // falls back to 0.
            val millis = data.created_at?.toLongOrNull() ?: 0L
            return Date(millis)
        }

    val hint: Hint?
        get() = if ("HintDef" == msgType) {
            JsonUtil.fromJson(strToJson(data.content), Hint::class.java)
        } else {
            null
        }

    val image: Image?
        get() = if ("ImageDef" == msgType) {
            JsonUtil.fromJson(strToJson(data.content), Image::class.java)
        } else {
            null
        }

    val msgId: String?
        get() = data.id

    val msgType: String
        get() = data.meta_type ?: ""

    val otherMember: MessageMemberBean?
        get() = data.conversation?.user

    val selfMemberId: String
        get() = data.member_id ?: ""

    val text: Text?
        get() = if ("TextDef" == msgType) {
            JsonUtil.fromJson(strToJson(data.content), Text::class.java)
        } else {
            null
        }

    val validRounds: Int?
        get() {
            val conversation = data.conversation
            // Gives 0 when no conversation is attached, otherwise the conversation's own value.
            return if (conversation != null) conversation.valid_rounds else 0
        }

    val videoAudioCard: VideoAudioCard?
        get() = if ("VideoAudioCardDef" == msgType) {
            JsonUtil.fromJson(strToJson(data.content), VideoAudioCard::class.java)
        } else {
            null
        }

    override fun compareTo(other: Timestamped): Int {
        // Compares other to this rather than this to other, so sorting puts newer messages first:
        // a message at 2000 ms sorts before one at 1000 ms. If other's createdAt is null the two
        // count as equal.
        return other.createdAt?.compareTo(createdAt) ?: 0
    }

    /**
     * Writes through to the wrapped bean, so anyone else holding that MsgBean sees the change.
     */
    fun setSelfMemberId(member_id: String) {
        data.member_id = member_id
    }

    /**
     * Turns null content into an empty string, so the parser is never handed null.
     */
    private fun strToJson(str: String?): String {
        return str ?: ""
    }

}
