/*
 * Builds conversation preview text from a message bean and supplies the two fixed entries of the
 * input bottom menu. It also checks whether a message type is supported and stores harassment-tip
 * values keyed by the current user and the peer.
 */
package app.msg.helper

import android.text.TextUtils
import app.im.handler.ImageHelper
import app.member.MemberManager
import com.garsavo.bean.MessageInputBottom
import com.garsavo.msg.bean.MsgBeanImpl
import msg.msg_api.R
import storage.kv.KvStore

/**
 * 消息辅助
 */
object MessageHelper {
    /**
     * 获取消息预览
     */
    fun getPreviewText(item: MsgBeanImpl?): String {
        var previewText = ""
        // Checks run in priority order: audio, image, two-sided text, then the preview text sent
        // by the server. A null item falls through to an empty string.
        if (item?.audio != null) {
            previewText = "[语音消息]"
        } else if (item?.image != null) {
            val url = item.image?.url
            previewText = if (ImageHelper.instance.isGifUrl(url)) {
                "[动画消息]"
            } else {
                "[图片]"
            }
        } else if (item?.bothSideText != null) {
            val bothSideText = item.bothSideText
            val myId = MemberManager.memberStore.getCurrentMember().id
            // An empty current member id never counts as the sender, so in that case the
            // receiver's version of the text is shown.
            val isMySend = !TextUtils.isEmpty(myId) && (myId == bothSideText?.sender_id)
            previewText = if (isMySend) {
                bothSideText?.content ?: ""
            } else {
                bothSideText?.receiver_content ?: ""
            }
        } else {
            previewText = item?.data?.msg_preview ?: ""
        }
        return previewText
    }

    /**
     * 获取底部菜单项
     */
    fun getBottomMenuItems(): List<MessageInputBottom> {
        val mData = mutableListOf<MessageInputBottom>()
        val picture = MessageInputBottom()
        // Type 0 is the picture entry and type 1 the camera entry; the list keeps the order in
        // which they are added.
        picture.type = 0
        picture.iconId = R.drawable.msg_icon_message_input_picture
        picture.title = "图片"
        mData.add(picture)

        val camera = MessageInputBottom()
        camera.type = 1
        camera.iconId = R.drawable.msg_icon_message_input_camera
        camera.title = "相机"
        mData.add(camera)

        return mData
    }

    /**
     * 判断是否是支持的类型
     */
    fun isSupportedType(impl: MsgBeanImpl?): Boolean {
        return impl?.msgType == "AudioDef" || 
               impl?.msgType == "TextDef" || 
               impl?.msgType == "ImageDef"
    }

    /**
     * 保存骚扰提示
     */
    fun saveHarassmentTip(memberId: String?, value: String) {
        // Keyed by both the current user id and the peer id; for example, user "7" and peer "9"
        // give "harassment_tips_7_9". A null memberId becomes the text "null" in the key.
        val key = "harassment_tips_${MemberManager.getUserId()}_$memberId"
        KvStore.getPersistentStore().putString(key, value)
    }
}
