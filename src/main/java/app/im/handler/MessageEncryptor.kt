/*
 * Encrypts and decrypts chat text with CryptoUtil in MEMBER mode and marks the ciphertext it
 * produces with a fixed suffix, so later calls can tell it from plain text. The encrypt methods
 * skip input that already ends with the suffix, and the decrypt methods strip it before
 * decrypting. On failure the input is left unchanged. Beans are modified in place.
 */
package app.im.handler

import app.msg.MsgManager
import app.msg.data.EncryptType
import app.util.android.CryptoUtil
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgBean

object MessageEncryptor {
    private var encryptedTypes = setOf("A")

    /**
     * Returns content unchanged when it is already suffixed or when encryption gives null or
     * empty, so calling it twice encrypts only once.
     */
    fun encryptWithSuffix(content: String): String {
        MsgManager.logger.debug("contentEncryptWithSuffix", "加密前： $content")
        val reEncryptValue = "_agju"
        if (content.endsWith(reEncryptValue)) {
            return content
        }
        val enText = CryptoUtil.encrypt(content, CryptoUtil.CryptoMode.MEMBER)
        MsgManager.logger.debug("contentEncryptWithSuffix", "加密后： $enText")
        return if (enText.isNullOrEmpty()) content else enText + reEncryptValue
    }

    /**
     * Cuts at the first occurrence of the suffix; if decryption returns null, the whole suffixed
     * input is returned.
     */
    fun decryptWithSuffix(content: String): String {
        val reEncryptValue = "_agju"
        if (!content.endsWith(reEncryptValue)) {
            return content
        }
        val cipherText: String =
            content.substring(0, content.indexOf(reEncryptValue))
        return CryptoUtil.decrypt(cipherText, CryptoUtil.CryptoMode.MEMBER) ?: content
    }

    /**
     * Unsuffixed previews and failed decryptions leave the bean untouched, encryption_type
     * included.
     */
    fun decryptPreview(data: ConversationBean) {
        val reEncryptValue = "_agju"
        var preview = data.msg_preview ?: return
        if (preview.endsWith(reEncryptValue)) {
            preview = preview.substring(0, preview.indexOf(reEncryptValue))
            val decrypted = CryptoUtil.decrypt(preview, CryptoUtil.CryptoMode.MEMBER)
            if (decrypted != null) {
                data.apply {
                    msg_preview = decrypted
                    encryption_type = EncryptType.UNKNOW.name
                }
            }
        }
    }

    fun encryptMessage(msgBean: MsgBean) {
        // Set before any check, so the type becomes AES even when content is null, already
        // suffixed, or encryption fails.
        msgBean.encryption_type = EncryptType.AES.name
        val reEncryptValue = "_agju"
        var content = msgBean.content ?: return
        if (content.endsWith(reEncryptValue)) {
            return
        }
        content = CryptoUtil.encrypt(content, CryptoUtil.CryptoMode.MEMBER) ?: return
        if (content.isEmpty()) {
            return
        }
        content += reEncryptValue
        msgBean.content = content
    }

    /**
     * Success replaces content and sets encryption_type to UNKNOW; a null result changes nothing.
     */
    fun decryptMessage(msgBean: MsgBean) {
        val reEncryptValue = "_agju"
        var content = msgBean.content ?: return
        val decrypted: String?
        if (content.endsWith(reEncryptValue)) {
            content = content.substring(0, content.indexOf(reEncryptValue))
            decrypted = CryptoUtil.decrypt(content, CryptoUtil.CryptoMode.MEMBER)
            if (decrypted != null) {
                msgBean.apply {
                    this.content = decrypted
                    encryption_type = EncryptType.UNKNOW.name
                }
            }
        } else {
            // Covers ciphertext that arrives without the suffix but carries a type listed in
            // encryptedTypes; the whole content is decrypted.
            if (encryptedTypes.contains(msgBean.encryption_type)) {
                decrypted = CryptoUtil.decrypt(content, CryptoUtil.CryptoMode.MEMBER)
                if (decrypted != null) {
                    MsgManager.logger.info("ConversationFragment", "msg.getText()?.decrypt = $decrypted")
                    msgBean.apply {
                        this.content = decrypted
                        encryption_type = EncryptType.UNKNOW.name
                    }
                }
            }
        }
    }

    /**
     * Its output carries no suffix, so decryptWithSuffix would return it unchanged; null or empty
     * ciphertext returns the input.
     */
    fun encryptContent(content: String): String {
        return CryptoUtil.encrypt(content, CryptoUtil.CryptoMode.MEMBER).let {
            if (it.isNullOrEmpty()) {
                content
            } else {
                it
            }
        }
    }
}
