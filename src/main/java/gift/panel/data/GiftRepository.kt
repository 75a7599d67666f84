/*
 * Issues the gift API calls and reduces each outcome to a plain callback. Each call builds a fresh
 * service with ApiClient.createDefaultService. fetchGiftList and sendGift use the request helper,
 * which splits results into success, API error and transport failure. fetchRoseCount uses enqueue
 * and checks the HTTP status itself.
 */
package gift.panel.data

import app.core.common.api.ApiErrorHandler
import app.core.common.api.enqueue
import app.core.common.api.request
import app.gift.common.GiftConstants
import app.network.api.ApiClient
import com.obdavex.business.gift.view.panel.bean.GiftRoseResponse
import com.obdavex.business.gift.view.panel.bean.GiftSendBean
import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.gift.GiftSend

internal object GiftRepository {
    private val TAG = "b"
    /**
     * The callback arguments are the success flag, error code, error message and gift list; on
     * success the list is the response's gift field, which may be null.
     */
    fun fetchGiftList(category: String, cb: (Boolean, String?, String?, List<Gift>?) -> Unit) {
        GiftConstants.logger.info(TAG, "getGiftList:: category=$category")
        ApiClient.createDefaultService(GiftApi::class.java)
            .getGiftList(category).request {
                onSuccess { _, response ->
                    cb(true, null, null, response?.gift)
                }
                // A transport failure has no code, only the throwable's message.
                onFailure { _, t ->
                    cb(false, null, t?.message, null)
                }
                // The code is turned into a string, so a missing error object gives the text
                // "null".
                onError { _, error ->
                    cb(false, "${error?.code}", error?.error, null)
                }
            }
    }

    /**
     * Every failure reports false with 0, so callers must rely on the flag to tell failure from a
     * zero balance.
     */
    fun fetchRoseCount(cb: (Boolean, Long) -> Unit) {
        GiftConstants.logger.info(TAG, "getRoseCount")
        ApiClient.createDefaultService(GiftApi::class.java)
            .getRoseCount().enqueue {
                onResponse { call, response ->
                    if (response.isSuccessful) {
                        val body: GiftRoseResponse? = response.body()
                        GiftConstants.logger.info(TAG, "getRoseCount:: body=$body")
                        // A null body or missing coin gives 0; a body with coin 15 gives cb(true,
                        // 15).
                        cb(true, body?.coin ?: 0)
                    } else {
                        // The parsed error is used only for the log; the callback gets no error
                        // detail.
                        val error = ApiErrorHandler.parseResponse(response)
                        GiftConstants.logger.info(TAG, "getRoseCount:: error =${error?.error}")
                        cb(false, 0)
                    }
                }
                // The callback runs before the failure is logged.
                onFailure { call, t ->
                    cb(false, 0)
                    GiftConstants.logger.error(TAG, "getRoseCount::onFailure:: msg=${t?.message} ")
                }
            }
    }

    fun sendGift(sendData: GiftSendBean, cb: (Boolean, String?, String?, GiftSend?) -> Unit) {
        GiftConstants.logger.info(
            TAG,
            "sendGift:: sendData=${GiftConstants.gson.toJson(sendData)}"
        )
        // The target source is sent as its value; Retrofit omits form fields whose value is null.
        ApiClient.createDefaultService(GiftApi::class.java)
            .sendGift(
                sendData.gift_id,
                sendData.count,
                sendData.target_source?.value,
                sendData.scene_type,
                sendData.scene_id,
                sendData.category,
                sendData.target_id,
                sendData.sku_type
            ).request {
                // The decoded response is passed through as the GiftSend payload and may be null.
                onSuccess { _, response ->
                    cb(true, null, null, response)
                }
                // API errors and transport failures map the same way as in fetchGiftList.
                onError { _, error ->
                    cb(false, "${error?.code}", error?.error, null)
                }
                onFailure { _, t ->
                    cb(false, null, t?.message, null)
                }
            }
    }
}
