/*
 * Holds a row's view binding so the adapter can set its views directly.
 */
package com.obdavex.member.blacklist

import androidx.recyclerview.widget.RecyclerView
import com.obdavex.member.setting.databinding.MemberBlackListItemBinding

class BlackListViewHolder(val binding: MemberBlackListItemBinding) : RecyclerView.ViewHolder(binding.root) {

}
