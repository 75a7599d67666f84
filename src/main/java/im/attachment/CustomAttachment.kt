/*
 * Carries raw attachment text, which toJson returns unchanged, or as an empty string when it is
 * null.
 */
package im.attachment

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

class CustomAttachment : MsgAttachment {
    var content: String? = null

    override fun toJson(send: Boolean): String = content.orEmpty()

    override fun toString(): String = toJson(false)
}
