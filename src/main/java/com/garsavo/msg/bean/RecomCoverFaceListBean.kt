/*
 * JSON model wrapping a list of RecomCoverFaceBean entries, which may be null.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel

class RecomCoverFaceListBean : JsonModel() {

    var list: List<RecomCoverFaceBean>? = null
}
