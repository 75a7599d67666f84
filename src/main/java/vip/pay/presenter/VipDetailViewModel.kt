/*
 * Loads the VIP detail on RxJava's io scheduler and posts it to vipDetailLive, so LiveData
 * observers receive it on the main thread. Errors are ignored, and a load that emits nothing posts
 * nothing.
 */
package vip.pay.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.quararo.pay.vip.bean.VipDetailBean
import vip.pay.data.VipDetailObservable

@SuppressLint("CheckResult")
class VipDetailViewModel {
    private val vipDetailObservable = VipDetailObservable()
    val vipDetailLive = MutableLiveData<VipDetailBean>()

    fun loadVipDetail(){
        // Each call starts a new request, and the returned subscription is not kept.
        vipDetailObservable.createVipDetailObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe({
            vipDetailLive.postValue(it)
        },IgnoreErrorConsumer)
    }

    /**
     * Accepts any throwable and does nothing, so failed loads leave vipDetailLive unchanged.
     */
    object IgnoreErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }
}
