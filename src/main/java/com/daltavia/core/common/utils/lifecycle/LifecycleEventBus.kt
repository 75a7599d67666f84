/*
 * Each key maps to one Channel, created on first request and kept for the process. A Channel
 * stamps each post with a rising version and wraps each observer so it drops events not newer than
 * the version current when it was wrapped. Posting, subscribing and removing all run on the main
 * handler, so version and the forever map are touched from one thread only.
 */
package com.daltavia.core.common.utils.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * Events by name, delivered on the main thread to observers that follow a lifecycle or observe
 * forever. A sticky observer also gets the last event posted before it came.
 */
object LifecycleEventBus {

    private val channels = ConcurrentHashMap<String, Channel>()

    /**
     * The type parameter is not used; of, obtain and with do the same lookup.
     */
    @JvmStatic
    fun <T> get(key: String): Channel = channels.getOrPut(key) { Channel() }

    @JvmStatic
    fun of(key: String): Channel = get<Any>(key)

    @JvmStatic
    fun obtain(key: String): Channel = get<Any>(key)

    @JvmStatic
    fun with(key: String): Channel = get<Any>(key)

    class Event(val version: Int, val value: Any?)

    class Channel internal constructor() {
        private val data = MutableLiveData<Event>()
        private val main = Handler(Looper.getMainLooper())
        private var version = 0
        // Maps each observeForever observer to its wrapper so removeObserver can find the LiveData
        // observer to remove.
        private val forever = HashMap<Observer<*>, Observer<Event>>()

        fun post(value: Any?) {
            main.post {
                version += 1
                data.value = Event(version, value)
            }
        }

        fun <T> observe(sticky: Boolean, owner: LifecycleOwner, observer: Observer<T>) {
            main.post { data.observe(owner, deliver(sticky, observer)) }
        }

        fun <T> observe(owner: LifecycleOwner, observer: Observer<T>) = observe(false, owner, observer)

        fun <T> observeForever(observer: Observer<T>) {
            main.post { data.observeForever(deliver(false, observer).also { forever[observer] = it }) }
        }

        // Only observers added through observeForever are found; a lifecycle observer passed here
        // is ignored.
        fun <T> removeObserver(observer: Observer<T>) {
            main.post { forever.remove(observer)?.let { data.removeObserver(it) } }
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T> deliver(sticky: Boolean, observer: Observer<T>): Observer<Event> {
            // Non-sticky: after 3 posts since is 3, so the replayed event 3 that LiveData hands a
            // new observer is skipped and 4 is delivered; sticky uses 0, so 3 arrives.
            val since = if (sticky) 0 else version
            return Observer { event -> if (event.version > since) observer.onChanged(event.value as T) }
        }
    }
}
