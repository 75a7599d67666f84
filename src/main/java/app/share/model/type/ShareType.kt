/*
 * Share content types whose Gson names equal their string values, for example MINI_PROGRAM as
 * miniProgram.
 */
package app.share.model.type

import com.google.gson.annotations.SerializedName

enum class ShareType(val value: String) {
    @SerializedName("text")
    TEXT("text"),
    @SerializedName("img")
    IMG("img"),
    @SerializedName("webpage")
    WEBPAGE("webpage"),
    @SerializedName("miniProgram")
    MINI_PROGRAM("miniProgram")
}
