/*
 * Callbacks that signal when a gift playback starts and when it ends.
 */
package app.gift.playback

interface GiftPlaybackListener {

    fun onPlaybackStart()

    fun onPlaybackEnd()
}
