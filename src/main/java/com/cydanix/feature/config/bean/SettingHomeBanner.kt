/*
 * Config model of two Int banner flags, each starting at 0.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import app.common.model.JsonModel

@Keep
class SettingHomeBanner : JsonModel() {
    var show_anti_fraud_banner: Int? = 0
    var show_recommend_match_video: Int? = 0
}
