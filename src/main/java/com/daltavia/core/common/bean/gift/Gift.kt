package com.daltavia.core.common.bean.gift

import app.common.model.JsonModel

/**
 * A gift of the gift panels. price is in coins; count is how many are sent at once.
 */
open class Gift : JsonModel() {
    var id: Int = 0
    var child_id: Int? = null
    var name: String? = null
    var desc: String? = null
    var icon_url: String? = null
    var category: String? = null
    var price: Int = 0
    var count: Int = 1
    var isTenRose: Boolean? = null
    var avatar_frame_expire_at: Long? = null
    var face: Face? = null

    /**
     * The face-tracking effect of a gift: its bundle file, once downloaded, and the price steps.
     */
    class Face : JsonModel() {
        var faceTrackBundleFile: String? = null
        var price_arr: Array<IntArray>? = null
        var destroyFaceDelay: Long? = null
    }

    companion object {
        private const val AVATAR_FRAME_CATEGORY = "avatar_frame"

        /**
         * The category of the gifts that are avatar frames.
         */
        @JvmStatic
        fun avatarFrameCategory(): String = AVATAR_FRAME_CATEGORY
    }
}
