/*
 * Builds and shows a horizontal action menu in a PopupWindow above a chat message view.
 * showPopupMenu reuses one cached popup binding, dismisses any open popup, and has bindMenuItems
 * choose labels from the message type and install an ItemAdapter on the binding's RecyclerView.
 * The root is then measured so that the popup can be centered on the anchor and placed just above
 * it. Tapping an item routes by its label to copyText, deleteMessage or addImageToEmoji, and each
 * of those three paths then dismisses the shared popupWindow.
 */
package com.quabevex.manager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.event.EventBusUtils
import common.ui.ToastUtils
import core.permission.PermissionModule
import permission.module.StoragePermission
import app.util.android.dpToPx
import app.util.parse.isNullish
import app.msg.MsgManager
import app.conversation.callback.MsgSyncCallback
import app.im.handler.ImageHelper
import app.im.handler.MessageSyncManager
import app.im.handler.ConversationParams
import app.msg.event.TagEvent
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgBean
import com.garsavo.msg.bean.MsgBeanImpl
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewItemMenuPopupBinding
import msg.msg_api.databinding.MsgViewPopupBinding

class MsgPopupMenuManager {
    private val TAG: String = MsgPopupMenuManager::class.java.simpleName
    /**
     * Holds the popup that is currently shown. showPopupMenu replaces it on each call, and the
     * item handlers dismiss it.
     */
    private var popupWindow: PopupWindow? = null
    private val clipLabel = "msg_copy"
    /**
     * Inflated on the first showPopupMenu call, using that call's context, and then reused for
     * every later popup.
     */
    private var binding: MsgViewPopupBinding? = null

    /**
     * Lists the menu labels for a single message. Item clicks act on that message and on the
     * manager's popupWindow.
     */
    inner class ItemAdapter(
        val context: Context?,
        private val lists: ArrayList<String>,
        val message: MsgBeanImpl?,
        conversation: ConversationBean?
    ) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val view: MsgViewItemMenuPopupBinding) :
            RecyclerView.ViewHolder(view.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = View.inflate(context, R.layout.msg_view_item_menu_popup, null)
            val binding = MsgViewItemMenuPopupBinding.bind(view)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val itemName = lists[position]
            holder.view.textView.text = itemName
            holder.view.textView.setOnClickListener {
                // Dispatches on the label's text, so these strings must exactly match the labels
                // added in bindMenuItems. A label with no match does nothing when tapped.
                when (holder.view.textView.text) {
                    "复制" -> {
                        copyText(context = context, text = message?.text?.content)
                        popupWindow?.dismiss()
                    }
                    "撤回" -> {
                    }
                    "删除" -> {
                        deleteMessage(message?.msgId)
                        popupWindow?.dismiss()
                    }
                    "添加到表情" -> {
                        addImageToEmoji(context = context, url = message?.image?.url)
                        popupWindow?.dismiss()
                    }
                }
            }
            // Hides the divider only on the final item, so separators appear between items but not
            // after the last one.
            if (position == lists.size - 1) {
                holder.view.viewDivider.visibility = View.GONE
            } else {
                holder.view.viewDivider.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }
    }

    fun deleteMessage(messageId: String?) {
        // Returns before enqueuing any sync work when the id is nullish.
        if (messageId.isNullish()) return
        MessageSyncManager.enqueue(
            ConversationParams("0", "", DatabaseRefreshListener(), null)
        )
    }

    fun addImageToEmoji(context: Context?, url: String?) {
        context ?: return
        url ?: return
        // Posts the TagEvent only inside onGranted, so nothing is posted when the storage
        // permission is denied.
        PermissionModule
            .requests
            .requestModules(
                context,
                arrayOf(StoragePermission.AlbumShareToFriend)
            ) {
                onGranted {
                    EventBusUtils.post(TagEvent(url))
                }
            }
    }

    fun copyText(context: Context?, text: String?) {
        // Returns before touching the clipboard or showing a toast when the text is nullish.
        if (text.isNullish()) return
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(clipLabel, text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.show("已复制")
    }

    fun bindMenuItems(
        context: Context?,
        binding: MsgViewPopupBinding?,
        message: MsgBeanImpl?,
        conversation: ConversationBean?,
        isOwnMessage: Boolean
    ) {
        // An image message gets an entry only when its url is a GIF. A text message gets the copy
        // label, and every other type gets an empty list, which gives an empty popup.
        val menuItems = ArrayList<String>().also { items ->
            if (message?.msgType == "ImageDef") {
                if (ImageHelper.instance.isGifUrl(url = message.image?.url)) {
                    items.add("添加到表情")
                }
            } else if (message?.msgType == "TextDef") {
                items.add("复制")
            } else if (message?.msgType == "AudioDef") {
            }
        }

        val itemClickListener = ItemAdapter(
            context = context,
            lists = menuItems,
            message = message,
            conversation = conversation
        )
        binding?.recyclerView?.adapter = itemClickListener
        // The 0 is RecyclerView.HORIZONTAL, which lays the items out in a single row.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, 0, false)
        itemClickListener.notifyDataSetChanged()
    }

    fun showPopupMenu(
        context: Context?,
        view: View?,
        message: MsgBeanImpl?,
        conversation: ConversationBean?,
        isOwnMessage: Boolean
    ) {
        binding ?: run {
            binding = MsgViewPopupBinding.bind(View.inflate(context, R.layout.msg_view_popup, null))
        }
        // Closes any popup that is still open before the shared binding is rebound and shown in a
        // new window.
        popupWindow?.dismiss()
        bindMenuItems(
            context = context,
            binding = binding,
            message = message,
            conversation = conversation,
            isOwnMessage = isOwnMessage
        )
        // Measures with UNSPECIFIED to get the content's natural size, because that width is
        // passed to the PopupWindow constructor below.
        binding?.root?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = binding?.root?.measuredWidth ?: 0
        val popupHeight = binding?.root?.measuredHeight ?: 0
        MsgManager.logger.i(
            TAG,
            "showPopupMenu popupHeight = $popupHeight"
        )
        val screenRect = Rect()
        view?.getGlobalVisibleRect(screenRect)
        // Centers the popup on the anchor. For example, an anchor spanning x 100 to 300 has
        // centerX 200, so a 120-pixel-wide popup starts at x = 200 - 60 = 140.
        val popupX = screenRect.centerX() - popupWidth / 2
        // Place the popup above the message; non-text messages get an extra 4dp gap
        val popupY =
            if (message?.msgType == "TextDef") {
                // Puts the popup's bottom edge on the anchor's top edge. For example, top 500 with
                // height 80 gives y = 420.
                screenRect.top - popupHeight
            } else {
                screenRect.top - popupHeight - dpToPx(4f)
            }
        popupWindow = PopupWindow(binding?.root, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.showAtLocation(view?.rootView, Gravity.NO_GRAVITY, popupX, popupY)
    }

    class DatabaseRefreshListener : MsgSyncCallback {
        override fun onMsgsReceived(msgsBean: List<MsgBean>) {
            AppDatabase.whenReady { appDatabase ->
            }
        }
    }
}
