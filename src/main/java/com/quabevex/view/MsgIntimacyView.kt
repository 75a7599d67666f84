/*
 * Shows intimacy progress as a ten-step progress image plus two small indicator views. updateView
 * takes one of two paths: a completed bean shows the full image and both indicators; otherwise the
 * indicators follow mLetterSubLevel, and the image comes from getProgress, which scales
 * mValidRound between mPreLevel and mCurrentLevel to a 0–10 value that getProgressRes buckets into
 * a drawable.
 */
package com.quabevex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import app.msg.MsgManager

import com.garsavo.bean.IntimacyBean

import msg.msg_api.R
import msg.msg_api.databinding.MsgViewIntimacyBinding

class MsgIntimacyView : RelativeLayout {
  private val TAG = MsgIntimacyView::class.java.simpleName
  private var binding: MsgViewIntimacyBinding? = null


  constructor(context: Context?) : this(context, null)
  constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    binding = MsgViewIntimacyBinding.bind(inflate(context, R.layout.msg_view_intimacy, this))
  }


  fun updateView(intimacyBean: IntimacyBean) {
    binding?.apply {
      // Completion overrides both the sub level and the computed progress.
      if (intimacyBean.mComplete) {
        msgIntimacyProgress.setImageDrawable(
          ContextCompat.getDrawable(context, R.drawable.icon_intimacy_progress_10)
        )
        msgIntimacySmall1.visibility = View.VISIBLE
        msgIntimacySmall2.visibility = View.VISIBLE
      } else {
        // Both indicators are hidden first, so a sub level other than 2 or 3 shows neither; 2
        // shows the first, 3 shows both.
        msgIntimacySmall1.visibility = View.GONE
        msgIntimacySmall2.visibility = View.GONE
        if (intimacyBean.mLetterSubLevel == 2) {
          msgIntimacySmall1.visibility = View.VISIBLE
        } else if (intimacyBean.mLetterSubLevel == 3) {
          msgIntimacySmall1.visibility = View.VISIBLE
          msgIntimacySmall2.visibility = View.VISIBLE
        }
        msgIntimacyProgress.setImageDrawable(
          ContextCompat.getDrawable(
            context,
            getProgressRes(getProgress(intimacyBean))
          )
        )
      }
    }
  }

  /**
   * Buckets by whole steps: 4.7 falls under progress < 5 and picks image 4, any negative value
   * picks image 0, and 10 or more picks image 10.
   */
  private fun getProgressRes(progress: Float): Int {
    return when {
      progress < 1 -> R.drawable.icon_intimacy_progress_0
      progress < 2 -> R.drawable.icon_intimacy_progress_1
      progress < 3 -> R.drawable.icon_intimacy_progress_2
      progress < 4 -> R.drawable.icon_intimacy_progress_3
      progress < 5 -> R.drawable.icon_intimacy_progress_4
      progress < 6 -> R.drawable.icon_intimacy_progress_5
      progress < 7 -> R.drawable.icon_intimacy_progress_6
      progress < 8 -> R.drawable.icon_intimacy_progress_7
      progress < 9 -> R.drawable.icon_intimacy_progress_8
      progress < 10 -> R.drawable.icon_intimacy_progress_9
      else -> R.drawable.icon_intimacy_progress_10
    }
  }

  private fun getProgress(bean: IntimacyBean): Float {
    // Example: mValidRound 15, mPreLevel 10, mCurrentLevel 20 gives cur 5 and total 10, so the
    // result is 5.0 and getProgressRes picks image 5.
    val cur = bean.mValidRound - bean.mPreLevel
    MsgManager.logger.info(TAG, "getProgress cur = $cur")
    val total = bean.mCurrentLevel - bean.mPreLevel
    MsgManager.logger.info(TAG, "getProgress total = $total")
    // total is made a Float, so a zero total yields Infinity or NaN rather than an exception; both
    // fail every comparison in getProgressRes and fall to image 10.
    val result = (cur / total.toFloat()) * 10
    MsgManager.logger.info(TAG, "getProgress result = $result")
    return result
  }
}
