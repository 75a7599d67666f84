// Part of the backend stand-in (see BackendServer.kt): app.home.tabs.HomeListApi, the members list
// a visitor (no one signed in) browses, a page at a time; with the visitor's coordinates, each card
// tells how far the member's located place (GeoLocationHandler) is.
package backend

import org.json.JSONArray
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class HomeListHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        Route("GET", "/v1/recommend/visitor/home_list") { call ->
            val page = (call.param("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val here = coordinates(call.param("latitude"), call.param("longitude"))
            val cards = state.members.values.sortedBy { it.optString("member_id") }
                .drop((page - 1) * RecommendHandler.PAGE_SIZE).take(RecommendHandler.PAGE_SIZE)
                .map { member ->
                    val there = coordinates(member.optString("latitude"), member.optString("longitude"))
                    RecommendHandler.card(member).apply {
                        if (here != null && there != null) put("distance", String.format("%.1fkm", kilometres(here, there)))
                    }
                }
            Reply.ok(JSONArray(cards))
        },
    )

    private fun coordinates(latitude: String?, longitude: String?): Pair<Double, Double>? {
        val lat = latitude?.toDoubleOrNull() ?: return null
        val lon = longitude?.toDoubleOrNull() ?: return null
        return lat to lon
    }

    /** The great-circle distance between two points (haversine). */
    private fun kilometres(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val (lat1, lon1) = Math.toRadians(a.first) to Math.toRadians(a.second)
        val (lat2, lon2) = Math.toRadians(b.first) to Math.toRadians(b.second)
        val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lon2 - lon1) / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(h))
    }
}
