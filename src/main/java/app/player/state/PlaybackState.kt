/*
 * Enumerates playback states as four plain constants without fields or methods.
 */
package app.player.state

enum class PlaybackState {
    Start,
    Pause,
    Resume,
    Stop
}
