/*
 * JSON model with one nullable integer flag, left null until assigned.
 */
package com.obdavex.recommend.recommend.bean

import app.common.model.JsonModel

class PrivacyBean : JsonModel() {

    /**
     * 是否参与个性化推荐
     */
    var personalized_recommend : Int? = null

}
