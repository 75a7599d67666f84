/*
 * Plays gift effects for a GiftEffectHost. Rose sends skip the queue and play on a short-lived
 * thread, in a rose effect view that is reused while it is still showing. Other sends go into a
 * bounded queue drained by one worker thread, which builds an effect for each item, attaches it on
 * the main thread and blocks until it ends, reporting APM events around it. Face resources are
 * loaded before and handled after effects of face gifts aimed at the current member.
 */
package app.gift.core.effect

import android.os.Handler
import android.os.Looper
import app.gift.apm.GiftApmTracker
import app.gift.common.GiftConstants
import app.gift.effect.factory.GiftEffectFactory
import app.gift.face.GiftFaceManager
import app.member.MemberManager
import app.queue.ThreadUtils
import com.obdavex.business.gift.effect.view.GiftBaseEffect
import com.daltavia.core.common.bean.gift.GiftSend
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

internal class GiftEffectPresenter(
    private val view: GiftEffectHost,
    private val factory: GiftEffectFactory
) : GiftEffectManager {

    private val tag: String = GiftEffectPresenter::class.java.simpleName

    private var thread: Thread? = null
    private var currentEffect: GiftBaseEffect? = null
    private var roseEffect: GiftBaseEffect? = null

    private var currentSend: GiftSend? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Upper bound, 15 000 ms, that showEffectSync may block for each effect.
     */
    private val timeoutMs = TimeUnit.SECONDS.toMillis(15L)

    private var sessionId: String = System.currentTimeMillis().toString()
    /**
     * Holds up to 1000 pending sends; put blocks the caller while the queue is full.
     */
    private var queue = ArrayBlockingQueue<GiftSend>(1000)
    @Volatile
    private var running = true

    override fun clear() {
        // A cancel event, carrying the pending count, is reported only when sends are being
        // discarded.
        if (queue.size > 0) {
            GiftApmTracker.reportEffectEvent("/gift/effect/cancel", data = currentSend, queue = queue.size.toString())
        }
        queue.clear()
        currentEffect?.stopEffect()
        view.effectContainer?.removeAllViews()
        // Clearing running and nulling thread both end the worker loop; the interrupt wakes the
        // worker if it is blocked in take.
        running = false
        thread?.interrupt()
        thread = null
        handler.removeCallbacksAndMessages(null)
        GiftFaceManager.clearFaceGifts()
    }

    override fun <T : GiftSend> show(data: T?) {
        if (data == null) return

        GiftConstants.logger.i(tag, "showEffect:: show ${data.type?.name}")

        if (data.type == GiftSend.EffectType.ROSE) {
            // Rose effects skip the queue and play in their own container
            if (roseEffect != null && !roseEffect!!.isShow) {
                view.roseEffectContainer?.removeAllViews()
                roseEffect = null
            }
            if (roseEffect == null) {
                roseEffect = GiftEffectFactory.createEffect(view.effectContainer?.context, data.type)
                ThreadUtils.runOnMainThread {
                    view.roseEffectContainer?.addView(roseEffect)
                }
            }
            thread {
                roseEffect?.setData(data)
                roseEffect?.showEffectSync(timeoutMs)
            }
        } else {
            GiftConstants.logger.i(tag, "showEffect:: put data")
            queue.put(data)
            GiftApmTracker.reportEffectEvent("/gift/effect/addQueue", sessionId, data)
        }

        // The worker starts lazily on the first show, and again after clear, which nulls thread.
        if (thread == null) {
            start()
        }
    }

    override fun start() {
        GiftConstants.logger.i(tag, "start")
        running = true
        val newThread = Thread(Runnable {
            // The identity check makes a worker that was replaced, or orphaned by clear, exit once
            // its current item ends.
            while (running && thread === Thread.currentThread()) {
                try {
                    currentSend = queue.take()
                    GiftConstants.logger.i(tag, "mTaskRunnable:: run mQueueCount=${queue.size}")
                    realShow(currentSend)
                } catch (e: InterruptedException) {
                    GiftConstants.logger.e(tag, "mTaskRunnable:: InterruptedException")
                }
            }
        }, "gift_effect_thread")
        thread = newThread
        newThread.start()
        GiftConstants.logger.i(tag, "mThread == null ${thread == null}")
    }

    private fun isSelfTarget(data: GiftSend?) = data?.gift?.face != null && data?.target?.id == MemberManager.memberStore.currentMember()?.id

    private fun realShow(data: GiftSend?) {
        GiftConstants.logger.i(tag, "realShow:: view= ${data?.type?.name}, data = ${GiftConstants.gson.toJson(data)}")
        val type = data?.type
        // A send without a type gets no effect, but its events and face handling still run.
        currentEffect = if (type != null) GiftEffectFactory.createEffect(view.effectContainer?.context, type) else null
        showFace(data)
        currentEffect?.let {
            ThreadUtils.runOnMainThread {
                view.effectContainer?.removeAllViews()
                view.effectContainer?.addView(currentEffect)
                currentEffect?.setData(data)
            }
        }
        GiftApmTracker.reportEffectEvent("/gift/effect/show", sessionId, data)
        // Blocks the worker until the effect ends or timeoutMs passes, so queued sends play one at
        // a time.
        currentEffect?.showEffectSync(timeoutMs)
        GiftApmTracker.reportEffectEvent("/gift/effect/stop", sessionId, data)
        stopFace(data)
    }

    private fun showFace(data: GiftSend?) {
        GiftConstants.logger.i(tag, "showFace:: gift_id = ${data?.gift?.id} , face_res=${data}")
        if (isSelfTarget(data))
            handler.post {
                GiftFaceManager.updateFaceBundle(data?.gift, null)
                GiftFaceManager.loadFaceItem(view.effectContainer?.context, data?.gift, handler)
            }
    }

    private fun stopFace(data: GiftSend?) {
        GiftConstants.logger.i(tag, "stopFace:: gift_id = ${data?.gift?.id} , face_res=${data}")
        if (isSelfTarget(data))
            data?.let {
                // queue.peek() passes the next pending send without removing it, or null when none
                // is waiting.
                GiftFaceManager.run { it.handleFaceWhenFinish(queue.peek(), view.effectContainer?.context, handler) }
            }
    }
}
