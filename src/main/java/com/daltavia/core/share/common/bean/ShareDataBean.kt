/*
 * Mutable holder for one share request: content, type, scene and launch mode, plus an in-memory
 * Bitmap; only webpage_url and share_path_type start non-null.
 */
package com.daltavia.core.share.common.bean

import android.graphics.Bitmap
import androidx.annotation.Keep
import app.share.model.type.LaunchMode
import app.share.model.type.ShareScene
import app.share.model.type.ShareType
import com.google.gson.annotations.SerializedName

@Keep
class ShareDataBean {
    var title: String? = null
    var description: String? = null
    var image_url: String? = null
    var text: String? = null
    var mini_program_path: String? = null
    var share_type: ShareType? = null
    var share_scene: ShareScene? = null
    var image_bitmap: Bitmap? = null
    var webpage_url = "http://share.example/d"
    var share_path_type: LaunchMode = LaunchMode.APP_TO_MINI

    /**
     * With Gson these two serialize under the keys shareScene and shareType, while the other
     * fields keep their property names.
     */
    @SerializedName("shareScene")
    var gioShareScene: String? = null

    @SerializedName("shareType")
    var gioShareType: String? = null
}
