/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters.
 */
package app.util

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Util {

    /**
     * 将明文转成MD5的密文
     * @param plainText 明文
     * @return 密文
     */
    fun md5(plainText: String): String {
        //1.创建一个提供信息摘要算法的对象，初始化为md5算法对象
        //2.计算后获得字节数组
        val bytes: ByteArray = try {
            val md = MessageDigest.getInstance("md5")
            // Kotlin's toByteArray encodes the text as UTF-8 by default.
            md.digest(plainText.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("没有这个md5算法！")
        }

        //3.把字节数组转成字符串
        val buf = StringBuilder()

        //把字节转换成一个整数
        val bigInteger = BigInteger(1, bytes)
        //把整数转化成一个十六进制形式的字符串
        val str = bigInteger.toString(16)
        // BigInteger drops leading zero digits, so zeros are prepended up to 32 characters. For
        // example, a digest starting with byte 0x0a gives a 31-character str and one added zero.
        for (i in 0 until 32 - str.length) {
            buf.append("0")
        }
        buf.append(str)
        return buf.toString()
    }
}
