package com.obdavex.business.gift.effect.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.daltavia.core.common.bean.gift.GiftSend
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A gift effect: showEffect plays it on the main thread until stopEffect ends it. isShow tells
 * whether it is playing; showEffectSync lets a worker thread wait for the end.
 */
abstract class GiftBaseEffect @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mHandler = Handler(Looper.getMainLooper())

    @Volatile
    var isShow = false
        private set

    @Volatile
    private var finished: CountDownLatch? = null

    open fun <T : GiftSend?> setData(data: T?) {}

    open fun showEffect() {
        isShow = true
    }

    open fun stopEffect() {
        isShow = false
        mHandler.removeCallbacksAndMessages(null)
        finished?.countDown()
    }

    /**
     * Plays the effect and blocks the calling (worker) thread until it stops, or until timeoutMs
     * pass, when it is stopped.
     */
    fun showEffectSync(timeoutMs: Long) {
        val latch = CountDownLatch(1)
        finished = latch
        mHandler.post { showEffect() }
        if (!latch.await(timeoutMs, TimeUnit.MILLISECONDS)) {
            val stopped = CountDownLatch(1)
            mHandler.post {
                try {
                    stopEffect()
                } finally {
                    stopped.countDown()
                }
            }
            stopped.await()
        }
    }
}
