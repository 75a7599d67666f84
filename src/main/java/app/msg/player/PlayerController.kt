/*
 * Wraps an ExoPlayer for progressive HTTP playback, with a SubRip subtitle track merged in when a
 * subtitle URI is set. setUri stores the URI and creates the player, and prepare then builds the
 * source and hands it over, so setUri must run first. pause and resume keep the playback position
 * in a field across release and re-creation. stop releases the player before notifying the
 * StopListener.
 */
package app.msg.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util

class PlayerController(private val context: Context?) {

    private var player: SimpleExoPlayer? = null
    /**
     * Saved position in milliseconds, written on pause and on release and read when resuming.
     */
    private var position: Long = 0

    private var uri: Uri? = null
    private var subtitleUri: Uri? = null
    var repeatMode: Int = 0
    var listener: StopListener? = null
    val bandwidthMeter = DefaultBandwidthMeter()

    private fun buildMediaSource(mediaUri: Uri): MediaSource {
        val httpDataSourceFactory = DefaultHttpDataSourceFactory(
            context?.let { Util.getUserAgent(it, "demoapp") },
            bandwidthMeter
        )

        return ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaUri)
    }

    /**
     * With a subtitle URI, the media source and the text source play as one merged source;
     * otherwise only the media source is used.
     */
    private fun buildMergedSource(mediaUri: Uri, subtitleUri: Uri?): MediaSource {
        subtitleUri?.let {
            val mediaSource = buildMediaSource(mediaUri)
            val subtitleMediaSource = buildSubtitleSource(subtitleUri)
            return MergingMediaSource(mediaSource, subtitleMediaSource)
        }

        return buildMediaSource(mediaUri)
    }

    private fun buildSubtitleSource(subtitleUri: Uri): MediaSource {
        val fileDataSourceFactory = DefaultDataSourceFactory(context, context?.let { Util.getUserAgent(it, "") })
        val textFormat = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP, Format.NO_VALUE, "ch")

        return SingleSampleMediaSource.Factory(fileDataSourceFactory).createMediaSource(subtitleUri, textFormat, C.TIME_UNSET)
    }

    /**
     * Returns 0 when there is no player; ExoPlayer itself reports C.TIME_UNSET while the duration
     * is unknown.
     */
    fun getDuration(): Long {
        return player?.duration ?: 0
    }

    /**
     * Reuses an existing player or creates one. With a null context the player stays null, and the
     * calls below do nothing.
     */
    private fun initPlayer(doResume: Boolean) {
        if (player == null) {
            player = context?.let {
                ExoPlayerFactory.newSimpleInstance(it, DefaultRenderersFactory(it), DefaultTrackSelector(), DefaultLoadControl())
            }
        }

        player?.repeatMode = repeatMode
        player?.setPlayWhenReady(true)
        // Seeks window 0 to the saved position when resuming, and to the start otherwise.
        player?.seekTo(0, if (doResume) position else 0)
    }

    fun pause() {
        // Up to API 23 the player is released instead of paused
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        } else {
            position = player?.currentPosition ?: 0
            player?.setPlayWhenReady(false)
        }
    }

    fun resume() {
        // A released player is null, so a new one is built and moved to the saved position.
        if (Util.SDK_INT <= 23 || player == null) {
            initPlayer(true)
        } else {
            player?.setPlayWhenReady(true)
            player?.seekTo(0, position)
        }
    }

    fun stop() {
        release()
        listener?.stop()
    }

    fun prepare() {
        val mergedSource = uri?.let { buildMergedSource(it, subtitleUri) } ?: return
        // resetPosition and resetState are false, which keeps the seek done in initPlayer.
        player?.prepare(mergedSource, false, false)
    }

    fun release() {
        releasePlayer()
    }

    private fun releasePlayer() {
        player?.apply {
            // Read before release, because the instance can no longer be used afterwards.
            position = currentPosition
            release()
        }
        player = null
    }

    /**
     * Listeners are added only to the current player; a player built later by initPlayer does not
     * get them.
     */
    fun addEventListener(listener: AnalyticsListener?) {
        listener?.let { player?.addAnalyticsListener(it) }
    }

    fun setUri(uri: Uri) {
        this.uri = uri

        initPlayer(doResume = false)
    }

    interface StopListener {

        fun stop()
    }
}
