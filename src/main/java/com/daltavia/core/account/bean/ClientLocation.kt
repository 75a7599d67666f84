/*
 * Holds a member's location as a serializable JSON model, with coordinates defaulting to 0.0,
 * nullable address parts and distance, and hide and refresh flags defaulting to false.
 */
package com.daltavia.core.account.bean

import app.common.model.JsonModel
import java.io.Serializable

open class ClientLocation : JsonModel(), Serializable {
    var longitude = 0.0
    var latitude = 0.0
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var street: String? = null
    var district: String? = null
    var distance: String? = null
    var hide = false
    var refresh = false

    /**
     * The empty companion object lets extension members be declared on ClientLocation.Companion.
     */
    companion object
}
