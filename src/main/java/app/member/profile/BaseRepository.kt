/*
 * Gives profile repositories a shared, possibly null, ProfileApi service.
 */
package app.member.profile

import app.network.api.ApiClient

/**
 * Profile 仓库公共基类。
 */
open class BaseRepository {
    val api: ProfileApi? = ApiClient.createDefaultService(ProfileApi::class.java)
}
