/*
 * Holds a carrier one-tap verification result: securityNum, content and the carrier.
 */
package com.obdavex.feature.login.jverify.bean

import app.common.model.JsonModel
import app.login.carrier.Carrier

class JVerifyResultBean(
    var securityNum: String? = null,
    var content: String? = null,
    var vendor: Carrier? = null
) : JsonModel() {

    /**
     * Prints only the carrier's brandName, not the whole Carrier.
     */
    override fun toString() = "JVerifyResultBean(securityNum=$securityNum,content=$content,vendor=${vendor?.brandName})"
}
