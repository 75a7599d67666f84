// Part of the backend stand-in (see BackendServer.kt): the version check of
// feature.update.remote.UpdateService.
package backend

class UpdateHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        // The newest release when its version_num is above the version asked about, else no data.
        Route("GET", "/v3/app/version/check") { call ->
            val release = state.latestRelease
            val newer = release != null && compare(release.optString("version_num"), call.param("version").orEmpty()) > 0
            Reply.ok(if (newer) release else null)
        },
    )

    /**
     * Compares dotted versions part by part as numbers: "1.10.0" is above "1.9".
     */
    private fun compare(a: String, b: String): Int {
        val left = a.split('.').map { it.toIntOrNull() ?: 0 }
        val right = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }
}
