/*
 * Declares the Retrofit GET call that returns the gift resource list inside the shared response
 * envelope.
 */
package app.gift.download

import com.obdavex.business.obdavex.download.bean.GiftResResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET

interface GiftResApi {
    @GET("member-asset/v1/resource")
    fun fetchResource(): Call<ResponseBaseBean<GiftResResponse>>
}
