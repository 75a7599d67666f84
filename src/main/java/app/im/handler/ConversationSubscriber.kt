/*
 * Delivers conversation lists to registered observers as JSON strings on one background loop
 * thread. submitConversations passes each list to a single-thread executor that serializes it and
 * offers it to a blocking queue, so batches keep submission order. SubscriberLoop takes from the
 * queue and calls every observer. start must run before batches are consumed, and stop sets
 * isStopped and interrupts the loop.
 */
package app.im.handler

import app.log2.Log2
import app.util.android.JsonUtil
import com.garsavo.msg.bean.ConversationBean
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.CopyOnWriteArrayList

object ConversationSubscriber {
    private const val TAG = "LogIMSubscriber"

    @Volatile
    var isStopped = false

    @Volatile
    private var mThread: Thread? = null

    private val mConversationQueue = LinkedBlockingQueue<String>()
    private val mExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private val mObservers = CopyOnWriteArrayList<ConversationObserver>()

    /**
     * When stop was called but the old loop has not yet exited, a new thread replaces mThread. The
     * old loop then sees it is no longer mThread and exits without resetting state. Queued batches
     * are cleared before the new thread starts.
     */
    @Synchronized
    fun start() {
        // Only one loop thread is active at a time. The loop clears mThread when it exits, so a later
        // start can create a new thread.
        if (mThread != null && !isStopped) {
            return
        } else {
            mThread = Thread(SubscriberLoop())
            isStopped = false
        }
        Log2.info(
            TAG,
            "IMSubscriber start :: before conversationQueue:" + mConversationQueue.size + ",mObservers:" + mObservers.size
        )
        mConversationQueue.clear()
        mThread?.start()
        Log2.info(
            TAG,
            "IMSubscriber start :: after conversationQueue:" + mConversationQueue.size + ",mObservers:" + mObservers.size
        )
    }

    fun stop() {
        isStopped = true
        mThread?.interrupt()
    }

    fun submitConversations(data: MutableList<ConversationBean>) {
        Log2.info(TAG, "submitConversation :: data:" + data.size)
        if (isStopped) return
        if (data.isEmpty()) {
            // An empty list becomes the literal text "null" rather than a JSON array.
            mExecutor.submit { mConversationQueue.offer("null") }
        } else {
            mExecutor.submit(SubmitTask(data))
        }
    }

    fun addObserver(observer: ConversationObserver) {
        mObservers.add(observer)
    }

    fun removeObserver(observer: ConversationObserver) {
        mObservers.remove(observer)
    }

    private class SubmitTask internal constructor(private val data: MutableList<ConversationBean>) : Runnable {
        override fun run() {
            val json = JsonUtil.toJson(data)
            mConversationQueue.offer(json)
        }
    }

    private class SubscriberLoop internal constructor() : Runnable {
        override fun run() {
            // The identity check ends a stale loop once start has installed a replacement thread;
            // the interrupt from stop wakes a loop blocked in take.
            while (!isStopped && mThread === Thread.currentThread()) {
                try {
                    // blocks until a conversation batch is queued
                    val json = mConversationQueue.take()
                    // Observers run one after another on this thread; an exception from one skips
                    // the rest for that batch, and the batch is not retried.
                    for (observer in mObservers) {
                        observer.conversations(json)
                    }
                } catch (e: Exception) {
                    // ignored, the loop re-checks the stop flag
                }
            }

            // Locks the same monitor as start, and only the current loop clears mThread and
            // isStopped.
            synchronized(ConversationSubscriber) {
                if (mThread === Thread.currentThread()) {
                    isStopped = false
                    mThread = null
                }
            }
            Log2.info(TAG, "IMSubscriber mThread is exit.")
        }
    }

    interface ConversationObserver {
        fun conversations(conversation: String?)
    }
}
