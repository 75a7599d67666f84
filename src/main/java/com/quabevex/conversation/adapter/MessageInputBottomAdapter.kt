/*
 * Shows the action buttons under the message input as a list, one row per MessageInputBottom, all
 * using the same layout. Each bind attaches a click handler that switches on the item's type. Type
 * 0 reports an add-button click to the listener. Type 1 first requests camera permission through
 * the fragment's context and only asks the listener to take a photo once the permission is
 * granted.
 */
package com.quabevex.conversation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.ConversationFragment
import com.quabevex.conversation.viewholder.MessageInputBottomViewHolder
import com.quabevex.view.MessageInputView
import com.garsavo.bean.MessageInputBottom
import common.ui.ToastUtils
import core.permission.PermissionModule
import permission.module.CameraMatchPermission
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewItemMessageInputBottomBinding

class MessageInputBottomAdapter(private val fragment: ConversationFragment, private val items: List<MessageInputBottom>) : RecyclerView.Adapter<MessageInputBottomViewHolder>() {

    /**
     * Set from outside; while it is null, clicks on these items do nothing.
     */
    var listener: MessageInputView.MessageInputListener? = null

    fun bindItem(viewHolder: MessageInputBottomViewHolder, position: Int) {
        val item = items[position]
        viewHolder.bind(item)
        // A fresh click listener is set on every bind, capturing the item for this position.
        viewHolder.binding.root.setOnClickListener {
            // Types other than 0 and 1 have no click action.
            when (item.type) {
                0 -> {
                    listener?.onAddBtnClick()
                }

                // camera item: ask for the camera permission first
                1 -> {
                    // requireContext throws if the fragment is no longer attached when the item is
                    // tapped.
                    PermissionModule
                        .requests
                        .requestModules(
                            fragment.requireContext(),
                            arrayOf(CameraMatchPermission.SendToFriend)
                        ) {
                            onGranted {
                                listener?.onTakePhoto()
                            }
                            onDenied {
                                // When permission is denied, the user sees a toast and the
                                // listener is not called.
                                ToastUtils.show(R.string.upload_avatar_denied_camera_permission)
                            }
                        }
                }
            }
        }

    }


    override fun onBindViewHolder(holder: MessageInputBottomViewHolder, position: Int) {
        bindItem(holder, position)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageInputBottomViewHolder {
        // viewType is ignored because all rows share one layout; it is inflated with attachToRoot
        // false, as RecyclerView requires.
        MsgViewItemMessageInputBottomBinding
            .inflate(
                LayoutInflater
                    .from(parent.context),
                parent,
                false
            ).let {
                return MessageInputBottomViewHolder(it)
            }
    }

    override fun getItemCount(): Int = items.size

}
