/*
 * Turns the privacy endpoints into callback-style calls. Each method builds a PrivacyApi service,
 * enqueues the request asynchronously and maps the ApiCallback outcomes onto one nullable or
 * boolean result, so callers never see the error details.
 */
package app.privacy

import app.core.common.api.ApiCallback
import app.network.api.ApiClient
import com.obdavex.recommend.recommend.bean.PrivacyBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class PrivacyRepository {

    /**
     * Delivers the listed settings on success, or null on either an api error or a thrown
     * exception; a successful response with no body also yields null.
     */
    fun fetchPrivacy(callback: ((PrivacyBean?) -> Unit)?) {
        ApiClient.createDefaultService(PrivacyApi::class.java).listPrivacy().enqueue(object :
            ApiCallback<PrivacyBean>() {
            override fun onSuccess(call: Call<ResponseBaseBean<PrivacyBean>>, bean: PrivacyBean?) {
                callback?.invoke(bean)
            }

            override fun onError(call: Call<ResponseBaseBean<PrivacyBean>>, result: ApiResult?) {
                callback?.invoke(null)
            }

            override fun onException(call: Call<ResponseBaseBean<PrivacyBean>>, t: Throwable) {
                callback?.invoke(null)
            }
        })
    }

    /**
     * Reports true only through onSuccess; api errors and exceptions both report false.
     */
    fun updatePrivacy(key: String, value: Int, callback: ((Boolean) -> Unit)?) {
        ApiClient.createDefaultService(PrivacyApi::class.java).setPrivacy(key, value)
            .enqueue(object : ApiCallback<Any>() {
                override fun onSuccess(call: Call<ResponseBaseBean<Any>>, bean: Any?) {
                    callback?.invoke(true)
                }

                override fun onError(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
                    callback?.invoke(false)
                }

                override fun onException(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
                    callback?.invoke(false)
                }
            })
    }
}
