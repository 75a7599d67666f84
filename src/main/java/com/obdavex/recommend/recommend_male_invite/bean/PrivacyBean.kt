/*
 * Carries a single nullable personalized_recommend flag as a JsonModel.
 */
package com.obdavex.recommend.recommend_male_invite.bean

import app.common.model.JsonModel

class PrivacyBean : JsonModel() {
    var personalized_recommend: Int? = null
}
