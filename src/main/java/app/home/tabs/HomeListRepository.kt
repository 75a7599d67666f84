/*
 * Wraps the home list endpoint in a callback API. Each call builds a service from ApiClient,
 * issues the request and passes the caller a flag plus the list, if there is one.
 */
package app.home.tabs

import app.core.common.api.request
import app.network.api.ApiClient
import com.obdavex.recommend.recommend_common.beans.HomeListBean

internal class HomeListRepository {
    fun loadHomeList(
        latitude: String?,
        longitude: String?,
        page: Int,
        callback: (Boolean, List<HomeListBean>?) -> Unit
    ) {
        ApiClient.createDefaultService(HomeListApi::class.java)
            .fetchHomeList(
                latitude = latitude,
                longitude = longitude,
                page = page
            )
            .request {
                // Only the success path passes the received list on to the callback.
                onSuccess { _, data ->
                    callback(true, data)
                }
                onError { _, data ->
                    callback(true, null)
                }
                onFailure { _, data ->
                    callback(false, null)
                }
            }
    }
}
