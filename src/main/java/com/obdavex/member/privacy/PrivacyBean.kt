/*
 * Nullable holder for the personalized-recommendation privacy flag, built on JsonModel.
 */
package com.obdavex.member.privacy

import app.common.model.JsonModel

class PrivacyBean : JsonModel() {
    var personalized_recommend : Int? = null // 1 开  0 关闭

}
