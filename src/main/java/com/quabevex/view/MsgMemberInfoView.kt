/*
 * A member information panel that enters and leaves by slide animations and can show a live-status
 * view. show and hide only start the animations preloaded in the constructor; the listeners
 * attached there make the panel VISIBLE when the slide-in starts and GONE when the slide-out ends,
 * so visibility follows the animation lifecycle. The constructor also creates the album adapter
 * with this view registered as its MemberAlbumListener, and getItemContent formats a
 * prefix-plus-content line as styled text.
 */
package com.quabevex.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import app.conversation.callback.MemberAlbumListener

import com.quabevex.conversation.adapter.MsgMemberAlbumAdapter
import com.garsavo.bean.net.MsgLiveStatusBean
import com.daltavia.core.common.bean.member.Member

import msg.msg_api.R
import msg.msg_api.databinding.MsgViewMemberInfoBinding

class MsgMemberInfoView : ConstraintLayout, MemberAlbumListener {

  private var binding: MsgViewMemberInfoBinding? = null
  private var adapter: MsgMemberAlbumAdapter? = null
  /**
   * Loaded once and reused for every show and hide call.
   */
  private var slideInAnim: Animation? = null
  private var slideOutAnim: Animation? = null
  private var typeInfo = ""
  private var albumList = listOf<String>()

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    binding = MsgViewMemberInfoBinding.bind(inflate(context, R.layout.msg_view_member_info, this))
    slideInAnim = AnimationUtils.loadAnimation(context, R.anim.msg_slide_in_top)
    slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.msg_slide_out_top)
    slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) {
        // Set at the start, not the end, so the panel is visible while it slides in.
        visibility = VISIBLE
      }

      override fun onAnimationEnd(animation: Animation) {}
      override fun onAnimationRepeat(animation: Animation) {}
    })
    slideOutAnim?.run {
      setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
          // Set only at the end, so the panel stays on screen while it slides out.
          visibility = GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
      })
    }

    // The adapter calls back into this view's onClickMemberAlbum.
    adapter = MsgMemberAlbumAdapter(context)
    adapter?.setListener(this)
    val layoutManager = LinearLayoutManager(
      context,
      LinearLayoutManager.HORIZONTAL, false
    )
  }


  override fun onClickMemberAlbum(position: Int) {
  }

  /**
   * 设置数据
   */
  fun setData(member: Member) {
  }

  fun hide() {
    // No state check: calling hide on an already hidden panel still runs the animation and sets
    // GONE again.
    this.startAnimation(slideOutAnim)
  }

  fun show() {
    this.startAnimation(slideInAnim)
  }

  fun showLiveStatus(liveStatus: MsgLiveStatusBean) {
    // Made visible before the bean is passed on; nothing in this class hides it again.
    binding?.msgVideoLiving?.visibility = VISIBLE
    binding?.msgVideoLiving?.showView(liveStatus)
  }


  /**
   * Colours the prefix and makes the content bold with its own colour; for prefix "Age: " and
   * content "25" the first span covers 0..5 and the other two cover 5..7.
   */
  private fun getItemContent(prefix: String, content: String): Spannable {
    val stringBuilder = StringBuilder(prefix)
    stringBuilder.append(content)
    val spannableString = SpannableString(stringBuilder.toString())
    spannableString.setSpan(
      ForegroundColorSpan(Color.parseColor("")),
      0,
      prefix.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
      StyleSpan(Typeface.BOLD),
      prefix.length,
      stringBuilder.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
      ForegroundColorSpan(Color.parseColor("")),
      prefix.length,
      stringBuilder.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
  }

}
