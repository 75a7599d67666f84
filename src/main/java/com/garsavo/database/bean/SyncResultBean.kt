/*
 * Single-row Room entity storing the integer field first under key "1".
 */
package com.garsavo.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.common.model.JsonModel

@Entity
class SyncResultBean : JsonModel() {
    @PrimaryKey
    var id: String = "1"
    var first: Int = 0
}
