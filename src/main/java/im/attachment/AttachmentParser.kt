/*
 * Wraps any attachment JSON unparsed in a CustomAttachment, keeping the raw string as its content.
 */
package im.attachment

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser

class AttachmentParser : MsgAttachmentParser {
    override fun parse(json: String): MsgAttachment {
        val attachment = CustomAttachment()
        attachment.content = json
        return attachment
    }
}
