/*
 * Renders a chat hint card: setHintCard decides from the card's source whether the card shows at
 * all, loads the partner's avatar, fills the text rows from one of two member records and wires
 * the click targets. Inflation in init must run in every constructor, because all view access goes
 * through the nullable binding and does nothing while it is null. setInfoContent first hides all
 * three rows and reveals only those with data, so a re-bound card never keeps rows from an earlier
 * bind. generateSpannableString and listToString format the list rows.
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
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.common.event.EventBusUtils
import app.image.load.ImageLoader
import app.log2.Log2
import app.msg.event.TextEvent
import app.router.Router.createRoute
import app.util.parse.isNullish

import common.ui.ToastUtils

import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.HintCard
import com.garsavo.msg.bean.HintCardMember
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

import msg.msg_api.R
import msg.msg_api.databinding.MsgItemHintcardNewBinding

/**
 * 聊天提示卡片
 */
class MsgHintCardView : LinearLayout {
  private val TAG = MsgHintCardView::class.java.simpleName
  /**
   * Set once by init; every later access uses safe calls.
   */
  private var binding: MsgItemHintcardNewBinding? = null

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    init()
  }

  private fun init() {
    // inflate attaches the layout to this view and returns this, so the binding is made over the
    // card's own children.
    binding = MsgItemHintcardNewBinding.bind(inflate(context, R.layout.msg_item_hintcard_new, this))
  }

  /**
   * Joins label names in list order and returns an empty string for a null or empty list.
   */
  private fun listToString(list: List<HintCardMember.HobbyLabel>?): String {
    if (list.isNullOrEmpty()) {
      return ""
    }
    val sb = StringBuilder()
    // Covers every index but the last, which is appended after the loop; with one label the range
    // 0..-1 is empty, and with labels A, B, C the loop adds A and B, then C follows.
    for (i in 0..list.size - 2) {
      sb.append(list[i].name).append("")
    }
    return sb.append(list.last().name).toString()
  }

  fun setHintCard(card: HintCard?, bean: ConversationBean?, isSelf: Boolean) {
    // Only source 0 or 1 shows the card; a null card, a null source or any other value hides it
    // and returns before anything is bound, so listeners from an earlier bind stay attached.
    if (card?.source == 0 || 1 == card?.source) {
      this.visibility = View.VISIBLE
    } else {
      this.visibility = View.GONE
      return
    }
    ImageLoader.loadUrlInto(
      binding?.target,
      bean?.user?.avatar_url,
      R.drawable.msg_icon_avatar_default,
      true
    )
    // True only when sex equals 0; a null bean, user or sex gives false.
    val female = bean?.user?.sex == 0
    // isSelf selects the card's target record; otherwise the member record fills the rows.
    if (isSelf) {
      setInfoContent(card?.target, card?.source, female)
    } else {
      setInfoContent(card?.member, card?.source, female)
    }
    // Only an explicit false shows the toast; a null user or null avatar_open takes the else
    // branch and opens the profile route from both the avatar and the homepage button.
    if (bean?.user?.avatar_open == false) {
      binding?.target?.setOnClickListener(object :
        NoDoubleClickListener(1000L) {
        override fun onNoDoubleClick(v: View?) {
          ToastUtils.show("多聊聊天，解锁对方个人主页哦")
        }
      })
      binding?.seeHomepage?.setOnClickListener(object :
        NoDoubleClickListener(1000L) {
        override fun onNoDoubleClick(v: View?) {
          ToastUtils.show("多聊聊天，解锁对方个人主页哦")
        }
      })
    } else {
      binding?.target?.setOnClickListener(object :
        NoDoubleClickListener(1000L) {
        override fun onNoDoubleClick(v: View?) {
          gotoMemberDetail(bean)
        }
      })
      binding?.seeHomepage?.setOnClickListener(object :
        NoDoubleClickListener(1000L) {
        override fun onNoDoubleClick(v: View?) {
          gotoMemberDetail(bean)
        }
      })
    }
    // Replaced on every bind, so each click posts exactly one TextEvent.
    binding?.questionCard?.setOnClickListener {
      EventBusUtils.post(TextEvent(""))
    }
  }

  /**
   * Builds tag followed by content and styles each part by its length: for tag "3" and content
   * "ab" the colour span covers 0..1 and the bold span 1..3.
   */
  private fun generateSpannableString(tag: String?, content: String?): SpannableString {
    Log2.d(TAG, "generateSpannableString :: $tag   $content")
    val ss = SpannableString("$tag$content")
    val tagLength = tag?.length ?: 0
    val contentLength = content?.length ?: 0
    // 设置小标题颜色
    ss.setSpan(
      ForegroundColorSpan(Color.parseColor("")),
      0,
      tagLength,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // 设置内容为粗体
    ss.setSpan(
      StyleSpan(Typeface.BOLD),
      tagLength,
      tagLength + contentLength,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return ss
  }

  /**
   * Rows are reset to GONE on every call, so a record lacking a field hides that row instead of
   * keeping old text.
   */
  private fun setInfoContent(member: HintCardMember?, source: Int?, female: Boolean) {

    binding?.interestTags?.visibility = View.GONE
    // Transparent highlight colour keeps taps on the styled text from drawing a highlight.
    binding?.interestTags?.highlightColor =
      ContextCompat.getColor(context, android.R.color.transparent)
    binding?.commonPoint?.visibility = View.GONE
    binding?.commonPoint?.highlightColor =
      ContextCompat.getColor(context, android.R.color.transparent)
    binding?.ageLocation?.visibility = View.GONE
    if (!member?.commonPoint.isNullOrEmpty()) {
      binding?.commonPoint?.visibility = View.VISIBLE
      // The tag is the entry count, so three common points give the tag "3" before the joined
      // names.
      binding?.commonPoint?.text = generateSpannableString(
        "${member?.commonPoint?.size}",
        listToString(member?.commonPoint)
      )
    }
    if (!member?.interestTags.isNullOrEmpty()) {
      binding?.interestTags?.visibility = View.VISIBLE
      binding?.interestTags?.text = generateSpannableString(
        if (female) "" else "",
        listToString(member?.interestTags)
      )
    }
    // The age and location row shows plain text, with no spans.
    if (!member?.info.isNullish()) {
      binding?.ageLocation?.visibility = View.VISIBLE
      binding?.ageLocation?.text = member?.info
    }
  }

  private fun gotoMemberDetail(bean: ConversationBean?) {
    // A null bean or user leaves id null, and it is still added to the route.
    val id = bean?.user?.id
    val route = createRoute("/member/info")
    route.addParameter("", id)
    route.build()
  }
}
