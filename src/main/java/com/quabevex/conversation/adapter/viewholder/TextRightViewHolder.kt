package com.quabevex.conversation.adapter.viewholder

import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import common.ui.ToastUtils
import core.permission.PermissionModule
import app.permission.module.ModulePermission
import permission.module.CameraMatchPermission
import permission.module.RecordAudioPermission
import app.router.Router
import app.util.parse.isNullish
import app.msg.MsgManager
import app.im.handler.ActionRouter
import app.msg.ui.holder.TimedClickSpan
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.MessageUIBean
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemMsgTextRightBinding

class TextRightViewHolder constructor(itemView: View, val adapter: MessageAdapter) :
  RecyclerView.ViewHolder(itemView) {

  private var binding: MsgItemMsgTextRightBinding? =
    MsgItemMsgTextRightBinding.bind(itemView)

  /**
   * Visibility and link handling are set again on every bind because rows are recycled; a bean
   * with null text changes nothing.
   */
  fun bindData(bean: MessageUIBean) {
    bean.text?.also {
      binding?.text?.visibility = View.VISIBLE
      setTextViewHtml(binding?.text, it.content ?: "", false)
      binding?.text?.movementMethod = LinkMovementMethod.getInstance()
      binding?.text?.autoLinkMask = Linkify.WEB_URLS
      binding?.text?.setLinksClickable(true)
      binding?.text?.setTextIsSelectable(true)
    }
  }

  /**
   * Reached only when setTextViewHtml gets isHint true; the tap goes straight to
   * ActionRouter.handleAction with the url.
   */
  private fun makeLinkUnclickable(builder: SpannableStringBuilder, span: URLSpan?) {
    try {
      val start = builder.getSpanStart(span)
      val end = builder.getSpanEnd(span)
      val flags = builder.getSpanFlags(span)
      val clickable = object :
        TimedClickSpan(1000) {
        override fun onSpanClick(view: View?) {
          ActionRouter.handleAction(span?.url)
        }

        override fun applyDrawState(paint: TextPaint?) {
          if (adapter.context != null)
            paint?.color = Color.parseColor("")
        }
      }
      if (start >= 0 && end >= 0 && start <= end) {
        builder.setSpan(clickable, start, end, flags)
      }
      builder.removeSpan(span)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Replaces the URL span with a click span that opens the profile page, requests the
   * video permissions or opens web links.
   */
  private fun makeLinkClickable(builder: SpannableStringBuilder, span: URLSpan?) {
    try {
      MsgManager.logger.i("MessageAdapter", "makeLinkClickable :: span url = ${span?.url}")
      val start = builder.getSpanStart(span)
      val end = builder.getSpanEnd(span)
      val flags = builder.getSpanFlags(span)
      val click = object :
        TimedClickSpan(1000) {
        // Checked in order: exact "/members/me", exact "/md/open", then trimmed http or https
        // links; anything else returns without routing.
        override fun onSpanClick(view: View?) {
          val url = span?.url
          MsgManager.logger.i("MessageAdapter", "makeLinkClickable :: onNoDoubleClick :: url = $url")
          if (url.isNullish()) {
            return
          }
          if ("/members/me" == url) {
            Router.createRoute("/member/baseinfo").build()
          } else if ("/md/open" == url) {
            // Without an adapter context nothing happens, because the permission request needs it
            // as its first argument.
            adapter.context?.run {
              // Both module permissions are requested together; the preview opens only in
              // onGranted, and onDenied shows a toast instead.
              val permissions = arrayOf<ModulePermission>(
                RecordAudioPermission.VoiceMessage,
                CameraMatchPermission.SendToFriend
              )
              PermissionModule.requests.requestModules(this, arrayOf(*permissions)) {
                onGranted {
                  Router.createRoute("/live/video_preview").build()
                }
                onDenied { ToastUtils.show("") }
              }
            }
          } else {
            /**
             * 只需要 Http 链接
             */
            url?.trim()?.also {
              if (!it.startsWith("http://") && !it.startsWith("https://")) {
                return
              }
              Router.createRoute("").also {
                it.addParameter("", url)
              }.build()
            }
          }
        }

        override fun applyDrawState(paint: TextPaint?) {
          adapter.context?.also {
            paint?.color = ContextCompat.getColor(it, R.color.msg_color_text_blue_new)
            paint?.isUnderlineText = true
          }
        }
      }
      if (start >= 0 && end >= 0 && start <= end) {
        builder.setSpan(click, start, end, flags)
      }
      builder.removeSpan(span)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Puts a space before the first "http" and shows the HTML with its links made clickable.
   */
  private fun setTextViewHtml(
    text: TextView?,
    html: String,
    isHint: Boolean,
  ) {
    try {
      MsgManager.logger.i("MessageAdapter", "setTextViewHTML :: html = $html, isHint = $isHint")
      var mHtml: String? = html
      if (!TextUtils.isEmpty(mHtml)) {
        val httpIndex = mHtml?.indexOf("http")
        if (httpIndex != -1 && httpIndex != 0) {
          mHtml = mHtml?.substring(0, httpIndex ?: 0) + " " + mHtml?.substring(
              httpIndex ?: 0)
        }
      }
      val sequence: CharSequence = Html.fromHtml(mHtml)
      val strBuilder = SpannableStringBuilder(sequence)
      // The array is a snapshot, so the span swaps in the loop do not affect which spans are
      // visited.
      val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
      text?.setOnClickListener(null)
      for (span in urls) {
        MsgManager.logger.i("MessageAdapter", "setTextViewHTML :: span url = ${span?.url}")
        if (isHint) {
          makeLinkUnclickable(strBuilder, span)
        } else {
          makeLinkClickable(strBuilder, span)
        }
      }
      // Assigned after all the swaps, so the TextView gets the finished spans in a single call.
      text?.text = strBuilder
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

}
