/*
 * Fetches the gift resource list through the default API service and reports the result through
 * one callback. Success passes true with the parsed response, while both failure and error results
 * pass false with null.
 */
package app.gift.download

import app.core.common.api.request
import app.gift.common.GiftConstants
import app.network.api.ApiClient
import com.obdavex.business.obdavex.download.bean.GiftResResponse

class GiftResFetcher {
    private val TAG = javaClass.simpleName

    /**
     * Each call creates a new service and request, and cb gets true only from onSuccess. Even then
     * the response can be null.
     */
    fun fetchGiftRes(cb: (Boolean, GiftResResponse?) -> Unit) {
        GiftConstants.logger.info(TAG, "getGiftRes:: ")
        val service = ApiClient.createDefaultService(GiftResApi::class.java)
        val call = service.fetchResource()
        call.request(
            callback = {
                onSuccess { _, response ->
                    GiftConstants.logger.info(
                        TAG,
                        "getGiftRes:: onResponse size = ${response?.resUrlList?.size}"
                    )
                    cb(true, response)
                }
                onFailure { _, throwable ->
                    cb(false, null)
                    // In both failure paths, cb runs before the error is logged.
                    GiftConstants.logger.error(
                        TAG,
                        "getGiftRes:: onFailure msg= ${throwable?.message}"
                    )
                }
                onError { _, errorResult ->
                    cb(false, null)
                    GiftConstants.logger.error(
                        TAG,
                        "getGiftRes:: onError code=${errorResult?.code} msg=${errorResult?.error} "
                    )
                }
            }
        )
    }
}
