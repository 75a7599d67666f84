/*
 * Keeps one GSYVideoBaseManager per video key in a shared map, each with its own IjkPlayerManager.
 * getInstance creates and registers a player on first use. releaseVideo tells the listener that
 * playback completed before freeing the media player, and can also drop the entry.
 * backFromFullScreen looks for the full-screen container in the activity and notifies the last
 * listener. setShowType changes a global GSYVideoType setting, so it affects every player.
 */
package app.video.fullscreen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.obdavex.member.common.R
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import app.member2.MemberCommonRouter

class FullscreenVideoPlayer() : GSYVideoBaseManager(){
    init {
        init()
    }

    // 每个实例使用独立的播放内核管理对象
    override fun getPlayManager(): IPlayerManager {
        return IjkPlayerManager()
    }


    companion object Companion{
        var logTag = "a"

        val smallContainerId = R.id.custom_small_id
        val fullContainerId = R.id.custom_full_id
        val instances = HashMap<String, FullscreenVideoPlayer>()

        fun findInstance(videoKey: String?): FullscreenVideoPlayer? {
            return if (instances.containsKey(videoKey)) instances[videoKey] else null
        }

        @Synchronized
        fun getInstance(videoKey: String): FullscreenVideoPlayer {
            var player = findInstance(videoKey)
            if (player == null) {
                player = FullscreenVideoPlayer()
                instances[videoKey] = player
            }
            return player
        }

        fun removeInstance(videoKey: String): FullscreenVideoPlayer? {
            return if (instances.containsKey(videoKey)) instances.remove(videoKey) else null
        }

        /**
         * With delete false, the released player stays registered, so a later getInstance for the
         * same key returns it instead of creating a new one.
         */
        fun releaseVideo(videoKey: String, delete: Boolean) {
            val videoView = findInstance(videoKey)
            if (videoView != null) {
                val listener = videoView.listener()
                if (listener != null) {
                    listener.onCompletion()
                }
                videoView.releaseMediaPlayer()
                if (delete) {
                    removeInstance(videoKey)
                }
            }
        }

        /**
         * 把全屏返回来的状态处理下
         */
        fun backFromFullScreen(context: Context, videoKey: String): Boolean {
            // Returns true only when the full-screen container is found in the activity's content
            // view, whether or not a player is registered for the key.
            var backFromWindowFull = false
            val contentView = CommonUtil.scanForActivity(context)
                .findViewById<View>(android.R.id.content) as ViewGroup
            val fullContainer = contentView.findViewById<View>(fullContainerId)

            MemberCommonRouter.logger.info(logTag,"backFromWindowFull :: key = $videoKey, oldF = $fullContainer")

            if (fullContainer != null) {
                backFromWindowFull = true

                //处理全屏的返回
                CommonUtil.hideNavKey(context)

                val playerView = findInstance(videoKey)
                if (playerView != null) {
                    playerView.lastListener()?.onBackFullscreen()
                }
            }
            MemberCommonRouter.logger.info(logTag,"backFromWindowFull :: backFrom = $backFromWindowFull")
            return backFromWindowFull
        }

        fun setShowType(showType: Int) {
            GSYVideoType.setShowType(showType)
        }
    }
}
