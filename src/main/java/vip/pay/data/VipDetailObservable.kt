/*
 * Wraps the VIP detail request in an RxJava Observable that runs the call synchronously on the
 * subscribing thread. It emits the detail only for a successful HTTP response whose body has code
 * 0 and non-null data, and then completes. In every other non-throwing case, it completes without
 * emitting an item.
 */
package vip.pay.data

import app.network.api.ApiClient
import com.quararo.pay.vip.bean.VipDetailBean
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.IOException

class VipDetailObservable {

    fun createVipDetailObservable(): Observable<VipDetailBean> {
        return Observable.create(VipDetailEmitter)
    }

    /**
     * Stateless singleton, so each subscription issues its own request.
     */
    object VipDetailEmitter : io.reactivex.ObservableOnSubscribe<VipDetailBean> {

        @Throws(IOException::class)
        override fun subscribe(emitter: ObservableEmitter<VipDetailBean>) {
            val service = ApiClient.createDefaultService(VipApi::class.java).fetchVipDetail()

            // execute blocks the thread. An IOException thrown here reaches subscribers as
            // onError, because Observable.create routes thrown errors there.
            val response = service.execute()
            if (response.isSuccessful) {
                val responseBaseBean = response.body()
                if (responseBaseBean != null && responseBaseBean.code == 0) {
                    val t = responseBaseBean.data
                    t?.let { emitter.onNext(t) }
                }
            }
            emitter.onComplete()
        }
    }
}
