/*
 * Hashes a string with MD5 and renders the digest as lowercase hex, returning null for null input
 * or when hashing fails.
 */
package app.util.android

import app.log.LoggerHolder
import java.security.MessageDigest

object Md5Util {
    private const val TAG = "j"

    fun md5(str: String?): String? {
        if (str != null) {
            try {
                val messageDigest = MessageDigest.getInstance("MD5")
                val bytes: ByteArray = messageDigest.digest(str.toByteArray())
                return bytesToHex(bytes)
            } catch (e: Exception) {
                LoggerHolder.logger.e(TAG, "getMd5(String):: ${e}.message")
            }
        }
        return null
    }

    fun bytesToHex(bytes: ByteArray): String {
        val md5str = StringBuilder()
        var digital: Int
        for (i in bytes.indices) {
            digital = bytes[i].toInt()
            // Shifting negative bytes into 0..255 and padding values below 16 keeps two digits per
            // byte: byte -1 becomes 255, written "ff", and byte 10 becomes "0a".
            if (digital < 0) {
                digital += 256
            }
            if (digital < 16) {
                md5str.append("0")
            }
            md5str.append(Integer.toHexString(digital))
        }
        return md5str.toString()
    }

}
