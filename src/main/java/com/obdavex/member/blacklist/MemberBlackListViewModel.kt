/*
 * Loads the blacklist page by page from BlackListRepository into members and signals the fragment
 * through LiveData. Loading page 1 first clears the list. A removal calls the repository, then
 * drops the item and posts its index.
 */
package com.obdavex.member.blacklist

import android.text.TextUtils
import common.ui.ToastUtils
import app.member.profile.BlackListRepository
import com.obdavex.member.common.base.BaseViewModel
import com.obdavex.member.data.BlockMember
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

class MemberBlackListViewModel : BaseViewModel() {

	/**
	 * Starts at 1 and goes up after each successful load that reaches the add branch.
	 */
	private var page = 1
	val members = ArrayList<BlockMember>()
	var notifyDataLiveData = WrapLivedata<Boolean>()
	var removeIndexLiveData = WrapLivedata<Int>()
	var emptyLiveData = WrapLivedata<Boolean>()

	override fun logOnCreate() {
		super.logOnCreate()

		loadBlackList()
	}

	fun loadBlackList() {
		BlackListRepository.fetchBlackList(page) { success, response ->
			if (success && response != null) {
				// A null list or a list with entries goes through. An empty list falls to the else
				// branch, which marks the list empty only on page 1.
				if (response.member_list == null || (response.member_list?.size ?: 0) > 0) {
					if (page == 1) {
						members.clear()
					}
					response.member_list?.map { it.member }?.filterNotNull()?.let {
						if (it.isNotEmpty()) {
							members.addAll(it)
							emptyLiveData.value = false
						}
					}
					page++
					notifyDataLiveData.value = true
				} else {
					if (page == 1) {
						emptyLiveData.value = true
					}
				}
			} else {
				if (page == 1) {
					emptyLiveData.value = true
				}
			}
		}
	}

	fun removeMember(pos: Int, item: BlockMember) {
		BlackListRepository.blockMember(item.id, false) { success, msg ->
			if (!TextUtils.isEmpty(msg)) {
				ToastUtils.show(msg)
			}
			if (success) {
				// Matches the item by identity, not by pos, because the list may have shifted
				// since the row was bound.
				val index = members.indexOfFirst { it === item }
				if (index >= 0) {
					members.removeAt(index)
					removeIndexLiveData.value = index
				}
				// Removing the last member shows the empty state.
				if (members.size == 0) {
					emptyLiveData.value = true
				}
			}
		}
	}
}
