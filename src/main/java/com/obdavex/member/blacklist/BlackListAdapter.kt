/*
 * Shows blocked members in a RecyclerView, one row per member with nickname, avatar and a remove
 * button. The adapter reads the caller's list directly, so edits to that list show once the caller
 * notifies it. Remove taps go to the callback with the row's position and item.
 */
package com.obdavex.member.blacklist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.permission.helper.ListUtils
import com.obdavex.member.data.BlockMember
import com.obdavex.member.setting.databinding.MemberBlackListItemBinding

class BlackListAdapter(val datas: ArrayList<BlockMember>, private var callback: (Int, BlockMember) -> Unit) :
    RecyclerView.Adapter<BlackListViewHolder>() {
    var context: Context? = null

    /**
     * Only the first parent's context is kept, and later calls leave it unchanged.
     */
    fun initContext(parent: ViewGroup) {
        if (context == null) {
            context = parent.context
        }
    }

    override fun onBindViewHolder(holder: BlackListViewHolder, position: Int) {
        // If safeGet gives null, nothing is set, so the row keeps whatever an earlier binding put
        // there.
        ListUtils.safeGet(datas, position)?.let {
            holder.binding.tvNickname.text = it.nickname ?: ""
            ImageLoader.loadUrlSimple(holder.binding.avatar, it.avatar_url)
            // The listener captures the position and item as they were at bind time.
            holder.binding.removeButton.setOnClickListener { _ ->
                callback.invoke(position, it)
            }
        }
    }

    /**
     * 创建view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackListViewHolder {
        initContext(parent)
        val binding = MemberBlackListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return BlackListViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return datas.size
    }

}
