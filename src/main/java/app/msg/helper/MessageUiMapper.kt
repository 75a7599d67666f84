/*
 * Converts a raw message bean into a UI bean. It chooses whose avatar, id and sex to show, derives
 * a numeric list item type from meta_type and the sender, and turns the creation timestamp into a
 * date string. It also parses the JSON content into the field that matches the meta type.
 * getItemType and fillContent switch on the same meta_type strings, so a new type has to be added
 * to both. isTimeGap lets callers decide whether two messages are more than five minutes apart.
 */
package app.msg.helper

import com.quabevex.conversation.bean.AudioBean
import com.quabevex.conversation.bean.BothSideTextBean
import com.quabevex.conversation.bean.HintBean
import com.quabevex.conversation.bean.ImageBean
import com.quabevex.conversation.bean.MessageUIBean
import com.quabevex.conversation.bean.OldFateHintBean
import com.quabevex.conversation.bean.TextBean
import com.quabevex.conversation.bean.VideoAudioCardBean
import com.quabevex.conversation.bean.WechatBean
import com.garsavo.msg.bean.MsgBean
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.common.bean.member.Member
import app.log.LoggerHolder
import app.util.android.DateUtil
import app.util.android.JsonUtil
import storage.kv.KvStore
import java.util.Date
import kotlin.math.abs

object MessageUiMapper {

    /**
     * MsgBean转换为MessageUIBean
     */
    fun toMessageUI(bean: MsgBean, currentMember: Member): MessageUIBean {
        val itemBean = MessageUIBean()

        // 判断是否是自己发送的消息
        val isMySend = isSameMember(bean.member_id, currentMember.id)
        // For your own messages, the profile comes from the current member rather than from the
        // member embedded in the bean.
        if (isMySend) {
            itemBean.userId = currentMember.id ?: ""
            itemBean.sex = currentMember.sex
            itemBean.headUrl = currentMember.avatar ?: ""
        } else {
            itemBean.userId = bean.member_id ?: ""
            itemBean.sex = bean.member?.sex ?: 0
            itemBean.headUrl = bean.member?.avatar_url ?: ""
        }

        itemBean.rawMsg = bean
        itemBean.msgId = bean.id
        itemBean.itemType = getItemType(bean, currentMember)

        // A missing or non-numeric created_at becomes 0, so the date shown is the epoch;
        // Date(x).time simply returns x.
        val createdAt = bean.created_at?.toLongOrNull() ?: 0L
        itemBean.dateTime = Date(createdAt).time
        itemBean.dateStr = DateUtil.millisToDateStr(itemBean.dateTime, 5, 1)

        // Must run after rawMsg is set, because the WechatDef branch reads the conversation id
        // from rawMsg.
        fillContent(itemBean, bean)

        return itemBean
    }

    /**
     * 获取消息类型
     */
    fun getItemType(bean: MsgBean, member: Member): Int {
        val isMySend = isSameMember(bean.member_id, member.id)
        
        // Sent and received variants differ by one, with the sent variant higher; for example,
        // TextDef gives 6 when sent and 5 when received. Hint, card, old-fate and wechat types
        // ignore the sender, and unknown types fall back to 3 if sent or 2 if received.
        return when {
            bean.meta_type == "HintDef" -> 4
            bean.meta_type == "TextDef" -> {
                if (isMySend) 6 else 5
            }
            bean.meta_type == "ImageDef" -> {
                if (isMySend) 8 else 7
            }
            bean.meta_type == "ConsumeRecordDef" -> {
                if (isMySend) 10 else 9
            }
            bean.meta_type == "BothSideTextDef" -> {
                if (isMySend) 12 else 11
            }
            bean.meta_type == "VideoAudioCardDef" -> {
                13
            }
            bean.meta_type == "AudioDef" -> {
                if (isMySend) 15 else 14
            }
            bean.meta_type == "OldFateContent" -> {
                16
            }
            bean.meta_type == "WechatDef" -> {
                17
            }
            isMySend -> 3
            else -> 2
        }
    }

    /**
     * 判断两个成员ID是否相同
     */
    fun isSameMember(id1: String?, id2: String?): Boolean {
        // Two null ids count as equal, so a message with no member_id is treated as your own when
        // the current member also has no id.
        return id1 == id2
    }

    /**
     * 填充消息内容
     */
    private fun fillContent(itemBean: MessageUIBean, msg: MsgBean) {
        try {
            // Unknown meta types leave every content field null. A null content is parsed as an
            // empty string.
            when {
                msg.meta_type == "HintDef" -> {
                    itemBean.hint = JsonUtil.fromJson(msg.content ?: "", HintBean::class.java)
                }
                msg.meta_type == "TextDef" -> {
                    itemBean.text = JsonUtil.fromJson(msg.content ?: "", TextBean::class.java)
                }
                msg.meta_type == "ImageDef" -> {
                    itemBean.image = JsonUtil.fromJson(msg.content ?: "", ImageBean::class.java)
                }
                msg.meta_type == "ConsumeRecordDef" -> {
                    itemBean.gift = JsonUtil.fromJson(msg.content ?: "", GiftSend::class.java)
                }
                msg.meta_type == "BothSideTextDef" -> {
                    itemBean.bothSideText = JsonUtil.fromJson(msg.content ?: "", BothSideTextBean::class.java)
                }
                msg.meta_type == "VideoAudioCardDef" -> {
                    itemBean.videoAudio = JsonUtil.fromJson(msg.content ?: "", VideoAudioCardBean::class.java)
                }
                msg.meta_type == "AudioDef" -> {
                    itemBean.audio = JsonUtil.fromJson(msg.content ?: "", AudioBean::class.java)
                }
                msg.meta_type == "OldFateContent" -> {
                    itemBean.oldFateHint = JsonUtil.fromJson(msg.content ?: "", OldFateHintBean::class.java)
                }
                msg.meta_type == "WechatDef" -> {
                    itemBean.wechat = JsonUtil.fromJson(msg.content ?: "", WechatBean::class.java)
                    // 从本地存储获取微信开关状态
                    val key = "wechat_${itemBean.rawMsg?.conversation_id}"
                    // Reads the key "wechat_<conversation id>" and defaults to enabled; a null
                    // conversation id gives "wechat_null".
                    itemBean.wechatEnable = KvStore.getPrimaryStore().getBoolean(key, true)
                }
            }
        } catch (e: Exception) {
            // When parsing fails, the raw content is logged and the bean keeps only the fields set
            // earlier in toMessageUI. The exception does not reach toMessageUI's caller.
            LoggerHolder.getLogger().i("mydata", "MessageUIBeanUtils jsonContent failure : messageUibean:${msg.content}")
        }
    }

    /**
     * 判断两条消息时间是否相差超过5分钟
     */
    fun isTimeGap(time1: Long, time2: Long): Boolean {
        // Five minutes is 300000 ms, so times 0 and 300000 are not a gap but 0 and 300001 are.
        // Because of abs, the order of the arguments does not matter.
        return abs(time1 - time2) > 5 * 60 * 1000L
    }
}
