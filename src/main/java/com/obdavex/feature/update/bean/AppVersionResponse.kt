/*
 * Serializable holder for an app version record, passed into AppUpdateDialog through fragment
 * arguments; @Keep stops code shrinking from removing or renaming it.
 */
package com.obdavex.feature.update.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class AppVersionResponse : Serializable {
    var id: String? = null
    var status = 0
    var name: String? = null
    var url: String? = null
    var version_num: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var title: String? = null
    var desc: String? = null
}
