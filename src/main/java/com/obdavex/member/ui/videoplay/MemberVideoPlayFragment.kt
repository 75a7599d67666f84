/*
 * Plays a member video full screen, taking its path either from router injection or from the
 * fragment arguments. onCreateView inflates the binding, runs injection, fills videoPath from the
 * arguments only if injection left it null, and then builds the views. Playback starts on the
 * spare custom player, and if that player reports an error it is hidden and the other full-screen
 * video view is shown instead. The cover image fades out when the spare player is prepared or
 * fails. In onDestroy both players are torn down and the cover fades back in.
 */
package com.obdavex.member.ui.videoplay

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import app.log2.Log2
import app.member.config.MemberLog
import app.router.Router
import com.obdavex.member.R
import com.obdavex.member.common.view.CustomVideoView
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member.databinding.MemberVideoPlayFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment

/**
 * 会员视频播放Fragment
 */
class MemberVideoPlayFragment : BaseFragment() {

  private var _binding: MemberVideoPlayFragmentBinding? = null
  /**
   * Written by the injection class during Router.inject; a non-null value set there wins over the
   * fragment argument.
   */
  var videoPath: String? = null

  companion object {
    const val TAG = "MemberVideoPlayFragment"

    const val VIDEO_PATH = "video_path"
  }

  private fun initTitleBar() {
    Log2.d(TAG, "initTitleBar::")
    _binding?.titleBar?.apply {
      // Each setter is chained with ?., so a null from any step skips the remaining setters and
      // the back click listener.
      setBarBackgroundColor(R.color.transparent)?.setBottomDivideWithVisibility(View.GONE)?.setLeftImgWithVisibility(R.drawable.member_ic_back_white, View.VISIBLE)?.leftImg?.setOnClickListener(
          View.OnClickListener {
            NavigatorBackUtil.safePopBack(this@MemberVideoPlayFragment)
          })
    }

  }

  private fun initViews() {
    initTitleBar()
    setSpareVideoView()
  }

  private fun setSpareVideoView() {
    MemberLog.logger.d(TAG, "setSpareVideoView :: ")
    _binding?.fullScreenVideo?.setVisibility(View.GONE)
    _binding?.fullScreenSpareVideo?.setVisibility(View.VISIBLE)
    _binding?.fullScreenSpareVideo?.setCustomVideoViewListener(object :
        CustomVideoView.PlaybackListener {
      override fun onStateChanged(view: VideoView?, playState: Int, code: Int) {
        MemberLog.logger.d(TAG, "setSpareVideoView :: CustomVideoViewListener :: :: state = $playState, code = $code")
        when (playState) {
          CustomVideoView.onPreparedState -> {
            // 准备完成后隐藏封面
            setVideoThumbVisibility(View.GONE)
            MemberLog.logger.d(TAG, "setSpareVideoView :: ON_PREPARED_STATE")
          }
          CustomVideoView.onErrorState -> {
            MemberLog.logger.d(TAG, "setSpareVideoView :: ON_ERROR_STATE")
            // 播放出错时，切换显示 FullScreenVideo
            setVideoThumbVisibility(View.GONE)
            _binding?.fullScreenSpareVideo?.setVisibility(View.GONE)
            _binding?.fullScreenVideo?.setVisibility(View.VISIBLE)
          }
        }
      }
    })
    _binding?.fullScreenSpareVideo?.setCanShowPlayBtn(true)
    // With a null videoPath, setUp is never called, so the spare player stays visible with nothing
    // loaded.
    videoPath?.let { _binding?.fullScreenSpareVideo?.setUp(it, null, CustomVideoView.PlayMode.NORMAL) }
    _binding?.playButton?.setVisibility(View.GONE)

  }

  private fun setVideoThumbVisibility(visibility: Int) {
    // Any value other than VISIBLE, INVISIBLE included, maps to alpha 0. Only the alpha is
    // animated; the view's visibility flag is left untouched.
    val toAlpha = if (visibility == View.VISIBLE) 1f else 0f
    _binding?.fullScreenThumb?.apply {
      animate()?.alpha(toAlpha)?.start()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setLightStatus(true)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    _binding = MemberVideoPlayFragmentBinding.inflate(inflater)
    // Must run before the argument check below, because that check only fills videoPath when
    // injection left it null.
    Router.inject(this)
    arguments?.apply {
      val videoPathArg = getString(VIDEO_PATH)
      // A missing or empty argument is ignored, so an empty path never replaces null.
      if (!TextUtils.isEmpty(videoPathArg) && videoPath == null) {
        videoPath = videoPathArg
      }
    }
    initViews()
    return _binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Reaches both players through the binding kept since onCreateView.
    stopPlay()
  }

  private fun stopPlay() {
    _binding?.fullScreenVideo?.release()
    _binding?.fullScreenSpareVideo?.destroy()
    setVideoThumbVisibility(View.VISIBLE)
  }

}
