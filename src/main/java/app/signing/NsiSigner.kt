package app.signing

import app.guard.Guard
import app.guard.LoggerHolder
import com.daltavia.rs.nsi.Nsi0
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset

/**
 * Produces a signature string for a key-value map. Entries are sorted by key and appended one by
 * one into a ByteBuffer via Nsi0.addBuffer. That buffer, the UTF-8 bytes of the key, the version
 * and the verify flag then go to Nsi0.getToken. Input and output are logged only when the guard
 * config enables signing verify.
 */
internal class NsiSigner(
    version: Int,
    key: String,
    verifySign: Boolean
) : Signer {

    private val tag = NsiSigner::class.java.simpleName
    private val version: Int
    private val cryptoKey: String
    private val verifySign: Boolean

    init {
        this.version = version
        this.cryptoKey = key
        this.verifySign = verifySign
    }

    @Throws(IOException::class)
    override fun sign(values: Map<String, String>): String {
        if (Guard.config.enableSigningVerify) {
            LoggerHolder.logger.d(tag, "sign :: input : values = ${values.map { "${it.key}=${it.value}" }.joinToString(separator = ",")}")
        }

        // 构建验签器需要的参数（这里的 values 会按 key 做升序排序）
        var buffer: ByteBuffer? = null
        // Sorting fixes the order, so equal maps build equal buffers whatever the map's own
        // iteration order. With an empty map the buffer stays null and null reaches getToken.
        values.toSortedMap(KeyComparator).forEach { (k, v) ->
            LoggerHolder.logger.d(tag, "sign :: addBuffer : $k = $v")
            buffer = Nsi0.addBuffer(buffer, k, v)
        }

        // 获取签名串
        val cryptoKey = cryptoKey.toByteArray(Charset.forName("utf-8"))
        val sig = Nsi0.getToken(version, cryptoKey, buffer, verifySign)
        if (Guard.config.enableSigningVerify) {
            LoggerHolder.logger.d(tag, "sign :: output : sig = $sig")
        }
        return sig
    }

    /**
     * 按 key 做升序排序。
     */
    private object KeyComparator : Comparator<String> {
        /**
         * A null key sorts before any string: compare(null, "a") is -1, compare("a", null) is 1
         * and two nulls give 0. Non-null keys use String.compareTo, which orders by UTF-16 code
         * unit, so "B" comes before "a".
         */
        override fun compare(o1: String?, o2: String?): Int {
            return if (null != o1 && null != o2) {
                o1.compareTo(o2)
            } else (if (null == o1) {
                if (null == o2) {
                    0
                } else {
                    -1
                }
            } else {
                1
            })

        }
    }
}
