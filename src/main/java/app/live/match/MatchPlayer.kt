package app.live.match

import app.player.state.PlaybackState

/**
 * Playback goes through changeState, and isPlaying reflects the last state set there; release
 * frees the player when the page is destroyed.
 */
interface MatchPlayer {
    fun startMatch()
    fun changeState(state: PlaybackState)
    fun isPlaying(): Boolean

    /**
     * 启动连麦匹配业务
     */
    fun startService()
    fun stopService()

    /**
     * 显示连麦匹配相关弹窗
     * @param isClick   是否属于用户的手动行为中导致进入连麦页
     *                  true 用户主动触发；false 系统自动触发
     * @param isShow    是否显示弹窗
     * @return true：显示了。false：未显示
     */
    fun showMatchDialog(isClick: Boolean, isShow: Boolean): Boolean

    /**
     * 页面销毁，释放播放资源
     */
    fun release()
}
