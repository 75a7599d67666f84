package app.analytics.sensors

import android.content.Context
import app.analytics.event.TrackEvent

/**
 * A user plugin backed by an analytics SDK: it may start early with collection off, sets the
 * global properties and sends each tracked event through track2.
 */
interface ITracker : UserPlugin {

    fun preInitialize(context: Context?)

    fun setGlobalProperties()

    fun track2(event: TrackEvent?)

    override fun track(event: TrackEvent) {
        track2(event)
    }
}
