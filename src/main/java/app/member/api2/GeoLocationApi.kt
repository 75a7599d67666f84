/*
 * Declares one Retrofit POST for geo location, sending arbitrary query parameters, untyped result.
 */
package app.member.api2

import app.network.api.call.UnifiedCall
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface GeoLocationApi {

    @POST("members/v1/geo_location")
    fun fetchGeoLocation(@QueryMap params: Map<String, String>): UnifiedCall<Any>
}
