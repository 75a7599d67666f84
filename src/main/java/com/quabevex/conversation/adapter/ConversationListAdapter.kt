package com.quabevex.conversation.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.ConversationPresenter
import app.conversation.callback.ConversationListener
import app.im.handler.MessageEncryptor
import app.image.load.ImageLoader
import app.member.MemberManager
import app.member2.MemberCommonRouter
import app.msg.helper.ModuleCardTracker
import app.notification.ChannelType
import app.notification.NotificationHelper
import app.router.Router
import app.router.RouterCore
import app.util.android.JsonUtil
import com.quabevex.conversation.viewholder.ConversationListViewHolder
import com.quabevex.conversation.viewholder.NotifyViewHolder
import com.garsavo.msg.bean.ConversationBean
import common.ui.ToastUtils
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewItemConversationListBinding
import msg.msg_api.databinding.MsgViewItemNotifySwitchBinding
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 消息列表 适配器
 */
class ConversationListAdapter(context: Context?, presenter: ConversationPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ConversationListener? = null

    var context: Context? = null
        private set

    private val TAG = ConversationListAdapter::class.java.simpleName

    private val list = CopyOnWriteArrayList<ConversationBean>()

    private var idMap = HashMap<String, Int>()

    private var conversationViewType = 0
    private val notifyViewType = 1

    // One extra row at the top for the notification switch while notifications are off
    fun extraPosition(): Int = if (!isNotifyOpen()) 1 else 0

    init {
        this.context = context
        MemberManager.isLoggedIn()
    }

    fun getConversation(position: Int): ConversationBean = list[position - extraPosition()]

    /**
     * Takes a list index, not an adapter position, and returns null for any index outside 0 until
     * size.
     */
    fun getConversationAt(position: Int): ConversationBean? {
        val count = list.size
        return if (position < 0 || count <= position) null else list[position]
    }

    override fun getItemViewType(position: Int): Int =
        if (!isNotifyOpen() && position == 0) notifyViewType else conversationViewType

    override fun getItemCount(): Int = list.size + extraPosition()

    fun getIdMap(): HashMap<String, Int> = idMap

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ConversationListViewHolder) {
            initItem(holder, position)
        } else if (holder is NotifyViewHolder) {
            initNotifyItem(holder, position)
        }
    }

    /**
     * Adapter position to list index. While the notification row is shown, position 0 is that row,
     * so position 3 maps to index 2. Otherwise the two are equal.
     */
    fun toListIndex(position: Int) = position - extraPosition()

    fun initItem(holder: ConversationListViewHolder, position: Int) {
        val index = toListIndex(position)
        val conversation = list[index]
        RouterCore.logger.i(
            TAG,
            "initItem :: position = $index,conversation:${JsonUtil.toJson(conversation)}"
        )
        if (conversation.user != null) {
            val view = holder.binding
            view.msgTvNickname.text = conversation.user?.nick_name
            view.msgTvPreview.text = conversation.msg_preview
            view.msgTvTime.text = conversation.lastTime
            var unreadCount = conversation.unreadCount
            view.msgTvUnread.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
            // Caps the badge text, so 150 unread shows "99+" while 7 shows "7".
            view.msgTvUnread.text = if (unreadCount > 99) "99+" else unreadCount.toString()

            val avatar = view.msgIvAvatar
            ImageLoader.loadUrlInto(
                avatar,
                conversation.user?.avatar_url,
                R.drawable.msg_icon_avatar_default,
                true
            )
            // A missing user or value counts as 0, so the badge stays hidden. It only appears
            // above 15.
            val friendShip = conversation.user?.friend_ship ?: 0
            if (friendShip > 15) {
                view.layoutFriendShip.visibility = View.VISIBLE
                view.tvFriendShipContent.text = friendShip.toString()
            } else {
                view.layoutFriendShip.visibility = View.GONE
            }

            // A missing online value counts as 0 and hides the indicator.
            val online = conversation.user?.online ?: 0
            if (online == 0) {
                view.ivOnline.visibility = View.GONE
            } else {
                view.ivOnline.visibility = View.VISIBLE
            }
            view.msgIvAvatar.setOnClickListener {
                MemberCommonRouter.jumpToMemberDetail(conversation.user?.id)

            }
        }
        // Records the list index, not the adapter position, and only for rows that have been
        // bound.
        idMap[conversation.id] = index
        holder.binding.msgTvTime.visibility = View.VISIBLE

        when (conversation.conversation_type) {
            "Normal" -> {
            }

            "SystemNotify" -> {
            }
            else -> {
            }
        }
        holder.binding.root.setOnClickListener {
            when (conversation.conversation_type) {
                "Normal" -> {
                        val route = Router.createRoute("/msg/conversation_detail")
                        route.addParameter("conversation_id", conversation.id)
                        route.build()
                        ModuleCardTracker.trackCardClick(conversation)
                }

                "SystemNotify" -> {
                        val route = Router.createRoute("/msg/conversation_detail")
                        route.addParameter("conversation_id", conversation.id)
                        route.build()
                }

                else -> {
                    ToastUtils.show("当前版本暂不支持该类型的消息，请联系客服下载最新版本")
                }
            }
            // Runs for every conversation type, including unsupported ones. Only the bean changes,
            // so the badge updates on the next bind.
            conversation.unreadCount = 0
        }
    }

    fun initNotifyItem(holder: NotifyViewHolder, position: Int) {
        holder.binding.notifyOpen.setOnClickListener {
            NotificationHelper.openNotificationSettings(context)
        }
        holder.binding.close.setOnClickListener {
            // Dismissing the row shifts every position by one, so the whole list is refreshed
            // rather than a single row.
            notifyEnabled = true
            notifyDataSetChanged()
        }
    }

    private var notifyEnabled = false

    fun isNotifyOpen(): Boolean {
        val isOpenNotify = NotificationHelper.isChannelEnabled(ChannelType.SUBSCRIBE.id)
        RouterCore.logger.i(TAG, "isOpenNotify = $isOpenNotify")
        // The row stays hidden once dismissed, even while the channel is still disabled, but only
        // for the life of this adapter.
        return isOpenNotify || notifyEnabled
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any view type other than the conversation type gets the notification row.
        if (viewType == conversationViewType) {
            val view = MsgViewItemConversationListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )

            holder = ConversationListViewHolder(view.root)
        } else {
            val view = MsgViewItemNotifySwitchBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )

            holder = NotifyViewHolder(view)
        }
        return holder
    }

    fun removeItem(position: Int) {

        val index = toListIndex(position)
        // Out-of-range positions are ignored, including the notification row when it is shown.
        if (index < 0 || index >= list.size)
            return
        val conv = list[index]

        if (idMap.containsKey(conv.id)) {
            idMap.remove(conv.id)
        }
        list.remove(conv)
        notifyDataSetChanged()
    }

    fun removeConversation(conversationId: String) {
        val pos = idMap[conversationId]
        pos?.let {
            removeItem(it)
        }
    }

    fun setListener(listener: ConversationListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. Otherwise only the first Bundle is used, and
        // other payloads are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val changedPayload =
                payloads.filterIsInstance(Bundle::class.java).firstOrNull()
            if (changedPayload != null && holder is ConversationListViewHolder) {
                val index = toListIndex(position)
                val conversation = list[index]
                // getInt returns 0 for a missing key, so a Bundle without "online" or
                // "friend_ship" hides both indicators.
                val online = changedPayload.getInt("online")
                if (online == 0) {
                    holder.binding.ivOnline.visibility = View.GONE
                } else {
                    holder.binding.ivOnline.visibility = View.VISIBLE
                }

                val friendShip = changedPayload.getInt("friend_ship")
                if (friendShip <= 15) {
                    holder.binding.layoutFriendShip.visibility = View.GONE
                } else {
                    holder.binding.layoutFriendShip.visibility = View.VISIBLE
                    holder.binding.tvFriendShipContent.text = friendShip.toString()
                }
                RouterCore.logger.i(
                    "mydata",
                    "range refresh :: nickname:${conversation.user?.nick_name},online:$online,friendShip:$friendShip"
                )
            }
        }
    }

    fun setConversations(list: MutableList<ConversationBean>) {
        this.list.clear()
        // Copies the caller's items into this list. The decryption below then changes those same
        // bean objects.
        this.list.addAll(list)
        for (item in this@ConversationListAdapter.list) {
            // Previews are decrypted before the refresh, so the first bind already shows the
            // decrypted text.
            MessageEncryptor.decryptPreview(item)
        }
        notifyDataSetChanged()
    }
}
