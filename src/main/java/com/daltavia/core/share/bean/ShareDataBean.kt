package com.daltavia.core.share.bean

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.share.model.type.LaunchMode
import app.share.model.type.ShareScene
import app.share.model.type.ShareType

/**
* 分享信息
*/
@Keep
class ShareDataBean {

    var title: String? = null         // 标题
    var description: String? = null   // 描述
    var image_bitmap: Bitmap? = null  // url image bitmap
    var image_url: String? = null     // url image url
    var text: String? = null          // 文本
    /**
     * This is non-null with a default, so a share always has a webpage URL even when the caller
     * never sets one.
     */
    var webpage_url: String = "http://app.example/d" // 网页 url
    var mini_program_path: String? = null // 跳转到小程序的路径
    var share_scene: ShareScene? = null   // 分享场景
    var share_type: ShareType? = null     // 分享类型
    var share_path_type: LaunchMode = LaunchMode.APP_TO_MINI // 优先跳转什么路径，默认是分享到小程序的 mini_program_path 路径
    /**
     * Gson reads and writes these two fields under the camelCase JSON names, not the property
     * names.
     */
    @SerializedName("shareType")
    var gioShareType: String? = null      // 分享的类型, 用于GIO埋点

    @SerializedName("shareScene")
    var gioShareScene: String? = null     // 分享的场景, 用于GIO埋点
}
