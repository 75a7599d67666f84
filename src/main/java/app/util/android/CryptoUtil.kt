package app.util.android

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encryption of ids and message texts exchanged with the server. A member's id is the encrypted
 * form of its numeric uid; decrypting the id gives the uid back.
 */
object CryptoUtil {

    enum class CryptoMode(val keySeed: String) {
        MEMBER("member")
    }

    private fun cipher(opMode: Int, mode: CryptoMode): Cipher {
        val key = MessageDigest.getInstance("MD5").digest(mode.keySeed.toByteArray(Charsets.UTF_8))
        return Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
            init(opMode, SecretKeySpec(key, "AES"))
        }
    }

    /**
     * Null for a null value or when encryption fails.
     */
    @JvmStatic
    fun encrypt(value: String?, mode: CryptoMode): String? {
        value ?: return null
        return try {
            Base64.encodeToString(
                cipher(Cipher.ENCRYPT_MODE, mode).doFinal(value.toByteArray(Charsets.UTF_8)),
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null for a null value or a text that is not one of ours.
     */
    @JvmStatic
    fun decrypt(value: String?, mode: CryptoMode): String? {
        if (value.isNullOrEmpty()) return null
        return try {
            String(
                cipher(Cipher.DECRYPT_MODE, mode).doFinal(
                    Base64.decode(value, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                ),
                Charsets.UTF_8
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The plain form of an encrypted id.
     */
    @JvmStatic
    fun encode(id: String?, mode: CryptoMode): String? = decrypt(id, mode)

    /**
     * The numeric uid of a member id; 0 when it has none.
     */
    @JvmStatic
    fun toUid(memberId: String?, mode: CryptoMode): Int = decrypt(memberId, mode)?.toIntOrNull() ?: 0

    @JvmStatic
    fun getUid(memberId: String?, mode: CryptoMode): Int = toUid(memberId, mode)

    @JvmStatic
    fun toMemberId(uid: Int, mode: CryptoMode): String? = encrypt(uid.toString(), mode)

    @JvmStatic
    fun toMemberIdFromString(uid: String?, mode: CryptoMode): String? = encrypt(uid, mode)
}
