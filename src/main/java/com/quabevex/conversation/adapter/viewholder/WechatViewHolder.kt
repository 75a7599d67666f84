/*
 * Binds one chat-message card about a contact account, choosing its title, content visibility and
 * button behaviour from the message's wechat style. There are three styles. STYLE_ACCOUNT shows
 * the account with a copy-to-clipboard button. STYLE_NOT_FILLED either posts an "invite_wechat"
 * callback and tracks the click, or shows a dimmed, disabled button. STYLE_INVITE posts a
 * "set_wechat" callback. Callbacks leave as CallbackBean objects through EventBusUtils.
 */
package com.quabevex.conversation.adapter.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.analytics.sensors.UserPlugin
import app.analytics.event.TrackEvent
import app.common.event.EventBusUtils
import common.ui.DialogHelper
import common.ui.ToastUtils
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.CallbackBean
import com.quabevex.conversation.bean.MessageUIBean
import msg.msg_api.databinding.MsgItemMsgWechatBinding

class WechatViewHolder(itemView: View,adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {

    var binding: MsgItemMsgWechatBinding? = null

    init {
        binding = MsgItemMsgWechatBinding.bind(itemView)
    }
    fun bindData(data: MessageUIBean) {
        // A null wechat, or a style other than 1, 2 or 3, matches no branch, so a recycled holder
        // keeps whatever a previous message set.
        when(data.wechat?.style){
            STYLE_ACCOUNT -> {//显示微信号
                binding?.title?.text = "Ta\u7684\u5fae\u4fe1\u53f7"
                // Content is made visible explicitly because STYLE_NOT_FILLED hides it and this
                // holder may be reused.
                binding?.content?.visibility = View.VISIBLE
                binding?.content?.text = data.wechat?.content
                // Each branch resets alpha, text, enabled state and listener, since a recycled
                // holder may still be dimmed and disabled.
                binding?.submit?.alpha = 1f
                binding?.submit?.text = "\u590d\u5236"
                binding?.submit?.setEnabled(true)
                binding?.submit?.setOnClickListener {
                    copyContent(data.wechat?.content)
                }
            }
            STYLE_NOT_FILLED -> {//对方没有填写微信号
                binding?.title?.text = "Ta\u8fd8\u6ca1\u586b\u5199\u5fae\u4fe1\uff5e"
                binding?.content?.visibility = View.GONE
                // Only an explicit true enables the invite; null or false falls to the disabled
                // branch.
                if(data.wechatEnable == true){//可以邀请填写微信号
                    binding?.submit?.alpha = 1f
                    binding?.submit?.text = "\u9080\u8bf7\u586b\u5199"
                    binding?.submit?.setEnabled(true)
                    binding?.submit?.setOnClickListener {
                        val callback = CallbackBean()
                        callback.action = "invite_wechat"
                        // The msgId goes in params so the receiver can tell which message the
                        // invite came from.
                        callback.params = data.msgId
                        EventBusUtils.post(callback)

                        val trackEvent = TrackEvent("AppClickEvent")
                        // The dollar sign is escaped so the key keeps a literal "$" rather than
                        // being read as a string template.
                        trackEvent.put("\$title", "msg_detail_page")
                        trackEvent.put("\$element_content", "invite_fill_in_wechat")
                        // If any link in this chain is null, the template yields the text "null".
                        trackEvent.put("target_user_id","${data.rawMsg?.conversation?.user?.id}")
                        // If no UserPlugin is found, the ?. call skips tracking without error.
                        val userPlugin = Analytics.findService(UserPlugin::class.java)
                        userPlugin?.track(trackEvent)
                    }
                }else{//已经邀请过
                    binding?.submit?.alpha = 0.5f
                    binding?.submit?.text = "\u5df2\u9080\u8bf7"
                    binding?.submit?.setEnabled(false)
                    // The listener is cleared so a reused holder does not keep an earlier click
                    // handler.
                    binding?.submit?.setOnClickListener(null)
                }
            }
            STYLE_INVITE -> {//有收到邀请填写微信号
                binding?.title?.text = "\u4eb2\u5bc6\u5ea6\u53ef\u4ee5\u89e3\u9501\u5fae\u4fe1\u4e86"
                binding?.content?.text = "Ta\u9080\u8bf7\u4f60\u586b\u5199\u5fae\u4fe1"
                binding?.content?.visibility = View.VISIBLE
                binding?.submit?.alpha = 1f
                binding?.submit?.text = "\u586b\u5199"
                binding?.submit?.setEnabled(true)
                binding?.submit?.setOnClickListener {
                    val callback = CallbackBean()
                    callback.action = "set_wechat"
                    EventBusUtils.post(callback)
                }
            }
        }
    }

    private fun copyContent(content: String?){
        try {
            // If the service is not a ClipboardManager, as? gives null, the clip is not set, and
            // the toast still shows.
            val service = DialogHelper.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("Label", content)
            service?.setPrimaryClip(clip)
            ToastUtils.show("\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f")
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object{
        @JvmField val STYLE_ACCOUNT = 1
        @JvmField val STYLE_NOT_FILLED = 2
        @JvmField val STYLE_INVITE = 3
    }
}
