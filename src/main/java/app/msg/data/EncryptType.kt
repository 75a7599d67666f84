/*
 * Encryption kinds with Gson names; AES is written and read as "A" in JSON.
 */
package app.msg.data

import com.google.gson.annotations.SerializedName

enum class EncryptType {
    @SerializedName("UNKNOW")
    UNKNOW,

    @SerializedName("A")
    AES
}
