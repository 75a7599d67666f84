/*
 * Member holds this as its album field; pictures is a nullable list of Picture entries.
 */
package com.daltavia.core.common.bean.member

import app.common.model.JsonModel

/**
 * A member's album.
 */
open class FriendsCircle : JsonModel() {
    var pictures: List<Picture>? = null
}
