/*
 * Declares a load entry point that takes a callback for a success flag and a cover-face list.
 */
package app.im.handler

import com.garsavo.msg.bean.RecomCoverFaceBean

class CoverFaceLoader {
    fun load(callback: (success: Boolean, data: List<RecomCoverFaceBean>?) -> Unit) {
    }
}
