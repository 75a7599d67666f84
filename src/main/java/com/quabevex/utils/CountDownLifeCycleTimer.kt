/*
 * Runs a one-second ticking Rx stream and delivers its values on the Android main thread to a
 * single lifecycle Observer. subscribe registers the timer with the owner's lifecycle and keeps
 * the stream's Disposable. cancelTimer uses that Disposable to stop the ticks, and onDestroy calls
 * cancelTimer. Each instance accepts only one subscription.
 */
package com.quabevex.utils

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.daltavia.core.common.utils.lifecycle.IBaseLifeCyclePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/** 当宿主的生命周期结束时，会为自动释放资源 */
@SuppressLint("CheckResult")
class CountDownLifeCycleTimer : IBaseLifeCyclePresenter {
    /**
     * Set from doOnSubscribe, so it stays null until subscribe runs; before then cancelTimer does
     * nothing.
     */
    private var disposable: Disposable? = null

    /**
     * Never reset, so after cancelTimer this instance still cannot subscribe again.
     */
    private var subscribed = false

    /** 外部主动调用取消倒计时 */
    fun cancelTimer() {
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    /**
     * 订阅，只可订阅一次。生命周期结束时自动取消订阅释放资源
     *
     * @param lifecycleOwner LifecycleOwner
     * @param observer Observer<Long>
     */
    fun subscribe(lifecycleOwner: LifecycleOwner, observer: Observer<Long>) {
        if (subscribed) {
            throw IllegalStateException("不可多次订阅！")
        }
        lifecycleOwner.lifecycle.addObserver(this)
        // Emits 0 after the first second, then 1, 2, 3 and so on, counting up without end, so the
        // ticks stop only when the stream is disposed.
        Observable.interval(1, TimeUnit.SECONDS)
            .doOnSubscribe {
                subscribed = true
                disposable = it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CountDownObserver(observer))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Disposing ends the interval, so no tick reaches the observer after the host is
        // destroyed.
        cancelTimer()
    }
}
