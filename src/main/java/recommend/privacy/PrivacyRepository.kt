/*
 * Reads and updates privacy settings through PrivacyApi, reporting each outcome to an optional
 * callback. Both methods enqueue asynchronously and call the callback exactly once per request,
 * whichever branch fires.
 */
package recommend.privacy

import app.core.common.api.ApiCallback
import app.network.api.ApiClient
import com.obdavex.recommend.recommend.bean.PrivacyBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import recommend.privacy.api.PrivacyApi
import retrofit2.Call

class PrivacyRepository {
    
    
    /**
     * The callback gets true only on onSuccess, and false on either a server error or an
     * exception. A null callback makes this fire-and-forget.
     */
    fun setPrivacy(key: String, value: Int, callback: ((Boolean) -> Unit)?) {
        ApiClient.createDefaultService(PrivacyApi::class.java).setPrivacy(key, value)
            .enqueue(object : ApiCallback<Any>() {
                override fun onSuccess(call: Call<ResponseBaseBean<Any>>, data: Any?) {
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
    
    fun fetchPrivacyList(callback: ((PrivacyBean?) -> Unit)?) {
        ApiClient.createDefaultService(PrivacyApi::class.java).getPrivacyList().enqueue(object :
            ApiCallback<PrivacyBean>() {
            override fun onSuccess(
                call: Call<ResponseBaseBean<PrivacyBean>>,
                bean: PrivacyBean?
            ) {
                // The bean may itself be null on success, so a null result does not always mean
                // the request failed.
                callback?.invoke(bean)
            }
            
            override fun onError(call: Call<ResponseBaseBean<PrivacyBean>>, result: ApiResult?) {
                // Errors and exceptions both collapse to null, so the caller cannot tell which one
                // occurred.
                callback?.invoke(null)
            }
            
            override fun onException(call: Call<ResponseBaseBean<PrivacyBean>>, t: Throwable) {
                callback?.invoke(null)
            }
        })
    }
    
 
}
