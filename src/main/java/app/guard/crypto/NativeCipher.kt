/*
 * Encrypts strings with AES in CBC mode through a native library that is loaded the first time the
 * object is used.
 */
package app.guard.crypto

import android.text.TextUtils
import app.guard.logger
import com.daltavia.rs.codec.AESCipher
import com.daltavia.rs.codec.RSACipher

object NativeCipher { // native cipher

    private val TAG = "b"

    /**
     * This block runs before aesCipher is created, because initializers run in declaration order,
     * so the library is loaded first.
     */
    init {
        System.loadLibrary("ncipher")
        RSACipher(RSACipher.KEY_PUB, RSACipher.RSA_PKCS1_PADDING)
    }

    private val aesCipher = AESCipher()

    fun encryptAes(source: String?) : String {
        logger.d(TAG, "fkAesEncrypt :: start : source = $source")
        // Null and empty input both return an empty string, which makes the !! below unable to
        // throw.
        if (TextUtils.isEmpty(source)) {
            return ""
        }
        val aesEncoded = aesCipher.fkEncode(source!!, AESCipher.MODE_CBC)
        logger.d(TAG, "fkAesEncrypt :: end : encoded = $aesEncoded")
        return aesEncoded
    }
}
