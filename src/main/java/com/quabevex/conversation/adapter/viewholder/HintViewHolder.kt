/*
 * Binds a system hint message. The hint text is chosen for the current member against the
 * message's userId, parsed as HTML, and each URLSpan is swapped for a TimedClickSpan that sends
 * its URL to ActionRouter. A show_type icon appears beside the text. LinkMovementMethod is set on
 * the text view so these spans get taps.
 */
package com.quabevex.conversation.adapter.viewholder

import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.parse.isNullish
import app.member.MemberManager
import app.im.handler.ActionRouter
import app.msg.ui.holder.TimedClickSpan
import app.core.common.LoggerProvider
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.MessageUIBean
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemMsgHintLeftRightBinding

class HintViewHolder(itemView: View, adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    val adapter: MessageAdapter = adapter
    private var binding: MsgItemMsgHintLeftRightBinding? = null

    init {
        binding = MsgItemMsgHintLeftRightBinding.bind(itemView)
    }

    fun bindData(messageUIBean: MessageUIBean) {
        // The current member's id lets getHintContent choose the member-side or target-side
        // wording.
        val myId = MemberManager.getMemberStore().currentMember.id

        val hint = messageUIBean.hint

        // If the message has no hint, an empty string is used, so the parsing below still runs on
        // something.
        val hintContent = hint?.getHintContent(myId, messageUIBean.userId) ?: ""
        LoggerProvider.getLogger().i("mydata", "HintViewHolder :: bindData: " +
                "id:" + myId + ",userId:" + messageUIBean.userId
                + ",target:" + messageUIBean.hint?.target_content + ",member:"
                + messageUIBean.hint?.member_content)

        // The whole hint area is hidden when isNullish accepts the content, rather than showing an
        // empty row.
        binding?.hintArea?.visibility =
            if (isNullish(hintContent)) View.GONE else View.VISIBLE
        binding?.hint?.setMovementMethod(LinkMovementMethod.getInstance())
        // show_type 1 and 2 each map to a drawable. Any other value clears the image, so a
        // recycled row does not keep an old icon.
        val type = hint?.show_type
        if (type == 1) {
            binding?.pick?.setImageResource(R.drawable.msg_icon_pick_dang)
        } else if (type == 2) {
            binding?.pick?.setImageResource(R.drawable.msg_icon_pick_pick)
        } else {
            binding?.pick?.setImageDrawable(null)
        }
        try {
            // Any exception from parsing or span replacement is caught and printed, which leaves
            // the previous text in place.
            val htmlSpanned = Html.fromHtml(hintContent)
            val strBuilder = SpannableStringBuilder(htmlSpanned)
            // Spans are read from the mutable copy across the full parsed length, so each one can
            // be replaced in strBuilder.
            val urlSpans =
                strBuilder.getSpans<URLSpan>(0, htmlSpanned.length, URLSpan::class.java)
            // Clears any listener left from an earlier bind, so a tap reaches only the spans.
            binding?.hint?.setOnClickListener(null)
            for (span in urlSpans) {
                span?.let { replaceUrlSpan(strBuilder, span) }
            }
            binding?.hint?.text = strBuilder
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves one URLSpan's range and flags onto a new TimedClickSpan, then detaches the original.
     * Example: a link covering characters 4 to 9 becomes a timed span over 4 to 9 with the same
     * flags.
     */
    fun replaceUrlSpan(strBuilder: SpannableStringBuilder, urlSpan: URLSpan?) {
        try {
            val urlSpanStart: Int = strBuilder.getSpanStart(urlSpan)
            val urlSpanEnd: Int = strBuilder.getSpanEnd(urlSpan)
            val urlSpanFlags: Int = strBuilder.getSpanFlags(urlSpan)
            // The 1000 passed to TimedClickSpan is handed to its constructor. A click routes the
            // original span's URL through ActionRouter.
            val timedClickSpan: TimedClickSpan = object : TimedClickSpan(1000) {
                override fun onSpanClick(widget: View?) {
                    ActionRouter.handleAction(urlSpan?.url)
                }

                override fun applyDrawState(paint: TextPaint?) {
                    // The link colour is applied only while the adapter has a context; otherwise
                    // the paint is left unchanged.
                    if (adapter.context != null) {
                        paint?.color = Color.parseColor("#7FC6FF")
                    }
                }
            }
            // getSpanStart and getSpanEnd return -1 for a span not attached to the builder, so the
            // new span is set only for a valid range.
            if (urlSpanStart >= 0 && urlSpanEnd >= 0 && urlSpanStart <= urlSpanEnd) {
                strBuilder.setSpan(timedClickSpan, urlSpanStart, urlSpanEnd, urlSpanFlags)
            }
            // The original span is removed in every case, so no plain URLSpan remains alongside
            // the timed one.
            strBuilder.removeSpan(urlSpan)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
