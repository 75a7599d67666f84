/*
 * Payload-free event; QuickRecommendUI shows a toast and closes whenever one is posted.
 */
package com.obdavex.recommend.recommend.bean.event

import app.common.model.JsonModel

class QuickRecommendEvent : JsonModel() {

}
