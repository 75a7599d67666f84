package app.signing

import java.io.IOException

/**
 * 签名器的基类。
 */
interface Signer {
    /**
     * 签名
     */
    @Throws(IOException::class)
    fun sign(values: Map<String, String>): String
}
