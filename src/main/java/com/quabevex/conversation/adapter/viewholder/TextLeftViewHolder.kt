/*
 * Renders an incoming text message bubble. bindData parses the content as HTML, then
 * setTextViewHtml swaps each URLSpan for a TimedClickSpan that handles the tap inside the app.
 * Both link helpers rewrite the same SpannableStringBuilder before it is assigned to the TextView.
 * LinkMovementMethod then delivers taps to those spans. An optional coin hint row is shown or
 * hidden per message and posts CoinRuleEvent when tapped. Exceptions in the helpers are caught and
 * printed, so a failed render leaves the TextView with its earlier text.
 */
package com.quabevex.conversation.adapter.viewholder

import android.graphics.Color
import android.net.Uri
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
import app.common.event.EventBusUtils
import app.router.Router
import app.util.parse.isNullish
import app.msg.MsgManager
import app.im.handler.ActionRouter
import app.msg.ui.holder.TimedClickSpan
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.MessageUIBean
import com.garsavo.event.CoinRuleEvent
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemMsgTextLeftBinding

/**
 * One holder per reused row; adapter supplies the context that link drawing needs.
 */
class TextLeftViewHolder constructor(itemView: View, val adapter: MessageAdapter) :
  RecyclerView.ViewHolder(itemView) {

  /**
   * Bound once per holder and reused on every later bindData as RecyclerView recycles the row.
   */
  private var binding: MsgItemMsgTextLeftBinding? =
    MsgItemMsgTextLeftBinding.bind(itemView)

  /**
   * Acts only when bean.text is non-null; otherwise the views keep whatever the previously bound
   * message left on this reused row.
   */
  fun bindData(bean: MessageUIBean) {
    bean.text?.also {
      binding?.text?.visibility = View.GONE
      binding?.text?.visibility = View.VISIBLE
      // Null content becomes an empty string, which gives empty text with no links.
      setTextViewHtml(binding?.text, it.content ?: "", false)
      // LinkMovementMethod dispatches taps to the click spans set above; without it the links
      // would draw but not respond.
      binding?.text?.movementMethod = LinkMovementMethod.getInstance()
      binding?.text?.autoLinkMask = Linkify.WEB_URLS
      binding?.text?.setLinksClickable(true)
      binding?.text?.setTextIsSelectable(true)
      // TextUtils.isEmpty treats both null and an empty hint as no hint.
      if (!TextUtils.isEmpty(it.hint)) {
        binding?.coinHint?.text = it.hint
        binding?.hintCoin?.visibility = View.VISIBLE
        // A new listener is set on each bind; it holds no message state and only posts
        // CoinRuleEvent.
        binding?.hintCoin?.setOnClickListener(object :
          NoDoubleClickListener() {
          override fun onNoDoubleClick(v: View?) {
            EventBusUtils.post(CoinRuleEvent())
          }
        })
        MsgManager.logger.i("MessageAdapter", "setText :: show hint visible:${it.hint}")
      } else {
        // Hiding is needed because a recycled row may still show an earlier message's hint.
        binding?.hintCoin?.visibility = View.GONE
        MsgManager.logger.i("MessageAdapter", "setText :: show hint gone:${it.hint}")
      }
    }
  }

  /**
   * Chosen when setTextViewHtml gets isHint true: same span swap as makeLinkClickable, but the tap
   * goes to ActionRouter.handleAction with the raw url.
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
      // getSpanStart and getSpanEnd return -1 for a span not attached to the builder; then no
      // click span is added, though the URLSpan is still removed.
      if (start >= 0 && end >= 0 && start <= end) {
        builder.setSpan(clickable, start, end, flags)
      }
      // Removing the URLSpan leaves the new span as the only clickable one over that range.
      builder.removeSpan(span)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Replaces the URL span with a click span that opens the profile page, router:// links or web links.
   */
  private fun makeLinkClickable(builder: SpannableStringBuilder, span: URLSpan?) {
    try {
      MsgManager.logger.i("MessageAdapter", "makeLinkClickable :: span url = ${span?.url}")
      val start = builder.getSpanStart(span)
      val end = builder.getSpanEnd(span)
      val flags = builder.getSpanFlags(span)
      val click = object :
        TimedClickSpan(1000) {
        // Checked in order: an exact "/members/me" match, then the URI scheme; a scheme other than
        // http, https or router does nothing.
        override fun onSpanClick(view: View?) {
          val url = span?.url
          MsgManager.logger.i("MessageAdapter", "makeLinkClickable :: onNoDoubleClick :: url = $url")
          if (url.isNullish()) {
            return
          }
          if ("/members/me" == url) {
            Router.createRoute("/member/baseinfo").build()
          } else {
            /**
             * 判链接 http https
             */
            try {
              // Any parse or routing exception is swallowed by the empty catch below, so a bad
              // link simply does nothing.
              val uri = Uri.parse(url)
              if ("http" != uri.scheme && "https" != uri.scheme) {
                if ("router" == uri.scheme) {
                  val path = uri.path
                  if (path != null) {
                    val route = Router.createRoute(path)
                    val parameterNames = uri.queryParameterNames
                    if (parameterNames != null) {
                      for (parameter in parameterNames) {
                        val queryParameter = uri.getQueryParameter(parameter)
                        // Parameters whose value comes back null are skipped rather than added.
                        queryParameter?.let {
                          MsgManager.logger.i("mydata", "path:" + path + ",parameter:" + parameter + ",queryParameter:" + it)
                          route.addParameter(parameter, it)
                        }
                      }
                    }
                    route.build()
                  }
                }
              } else {
                Router.createRoute("").also {
                  it.addParameter("", url)
                }.build()
              }
            } catch (e: Exception) {
            }
          }
        }

        // Links draw in msg_color_text_blue_new with an underline; without an adapter context the
        // paint keeps its defaults.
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
      // Html.fromHtml turns markup into spans, with each <a href> becoming a URLSpan that the loop
      // below replaces.
      val sequence: CharSequence = Html.fromHtml(mHtml)
      val strBuilder = SpannableStringBuilder(sequence)
      // getSpans returns an array snapshot, so adding and removing spans inside the loop does not
      // disturb the iteration.
      val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
      // Clears any click listener left on this reused TextView.
      text?.setOnClickListener(null)
      for (span in urls) {
        MsgManager.logger.i("MessageAdapter", "setTextViewHTML :: span url = ${span?.url}")
        if (isHint) {
          makeLinkUnclickable(strBuilder, span)
        } else {
          makeLinkClickable(strBuilder, span)
        }
      }
      MsgManager.logger.i("mydata", "text :" + text + ",strbuilder:" + strBuilder)
      // The builder is assigned only after every span swap, so the view never shows a
      // half-converted text.
      text?.text = strBuilder
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

}
