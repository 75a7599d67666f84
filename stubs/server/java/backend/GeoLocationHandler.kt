// Part of the backend stand-in (see BackendServer.kt): app.member.api2.GeoLocationApi, where the
// app reports the signed-in member's located place; the member keeps its coordinates and its
// region (the "location" the app's Member reads).
package backend

import org.json.JSONObject

class GeoLocationHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        Route("POST", "/members/v1/geo_location") { call ->
            val member = state.memberOfToken(call.header("Authorization"))?.let { state.members[it] }
            val latitude = call.param("latitude")?.toDoubleOrNull()
            val longitude = call.param("longitude")?.toDoubleOrNull()
            when {
                member == null -> Reply.fail(401, 401, "unauthorized")
                latitude == null || longitude == null || latitude !in -90.0..90.0 || longitude !in -180.0..180.0 ->
                    Reply.fail(400, 20001, "invalid coordinates")
                else -> {
                    val location = JSONObject().put("province", call.param("province").orEmpty())
                        .put("city", call.param("city").orEmpty()).put("district", call.param("district").orEmpty())
                    member.put("latitude", latitude).put("longitude", longitude).put("location", location)
                    Reply.ok(location)
                }
            }
        },
    )
}
