/*
 * Share scenes, each with a Gson name and an integer value; key is only a constructor parameter
 * and is not stored.
 */
package app.share.model.type

import com.google.gson.annotations.SerializedName

enum class ShareScene(key: String, val value: Int) {
    @SerializedName("session")
    SESSION("session", 0),
    @SerializedName("timeline")
    TIMELINE("timeline", 1),
    @SerializedName("favorite")
    FAVORITE("favorite", 2),
    @SerializedName("specified_contact")
    SPECIFIED_CONTACT("specified_contact", 3),
}
