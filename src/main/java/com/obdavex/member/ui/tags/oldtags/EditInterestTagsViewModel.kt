/*
 * Holds the interest-tag selection used by the editing screens: the chosen tags, a running
 * selected count exposed as LiveData, and the category list loaded by gender from
 * TabMemberRepository. addInterestTag and removeInterestTag change mInterestTags, set isEditing
 * and move the count by one, while getSelectedTagCount reports the list size directly.
 * submitInterestTags sends the chosen tag ids and, on success, writes the tags into the stored
 * member.
 */
package com.obdavex.member.ui.tags.oldtags

import androidx.lifecycle.MutableLiveData
import app.log2.Log2
import app.core.common.api.ApiErrorHandler
import common.ui.DialogHelper
import common.ui.ToastUtils
import app.member.MemberManager
import app.member.profile.TabMemberRepository
import com.obdavex.member.R
import com.obdavex.member.common.base.BaseViewModel
import com.obdavex.member.data.bean.InterestTagCategory
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.bean.member.InterestTag

/**
 * 标签编辑的ViewModel类
 *
 * @property isEditing 是否已经发生过标签的选择或者删除
 * @property mInterestTags 已经选择的标签
 * @property mMaxTagCount 最大选择的标签数量
 * @property categoriesLiveData 全部标签数据，按照分组来划分
 * @property selectedCountLiveData 已经选择的标签数量
 */
class EditInterestTagsViewModel : BaseViewModel() {


    /**
     * Becomes true on the first successful add or on any remove call made while the list is
     * non-empty, and nothing in this class sets it back to false.
     */
    var isEditing = false

    // 已选择的标签
    val mInterestTags = ArrayList<InterestTag>()

    // 标签最多选择数
    val mMaxTagCount = 8

    // 标签分组LiveData
    val categoriesLiveData = MutableLiveData<List<InterestTagCategory>>()


    //已选择的标签数量
    val selectedCountLiveData = MutableLiveData(0)

    var tagIdSet: HashSet<Int> = hashSetOf()
        private set

    override fun logOnCreate() {
        super.logOnCreate()
        loadTagCategories()
    }

    /**
     * 添加新标签
     *
     * @param tag 要添加的标签
     */
    fun addInterestTag(tag: InterestTag?) {
        if (tag != null) {
            // Duplicates are matched by tag_id, so adding a tag that is already chosen leaves the
            // list, the count and isEditing unchanged.
            if (!mInterestTags.any { it.tag_id == tag.tag_id }) {
                mInterestTags.add(tag)
                isEditing = true
                // A null count is treated as 0, so the first add yields 1.
                val newCount = (selectedCountLiveData.value ?: 0) + 1
                selectedCountLiveData.value = newCount
                selectedCountLiveData.postValue(newCount)
                Log2.debug(TAG, "addInterestTag :: mInterestTags size = ${mInterestTags.size}, flagInterestTags value = $newCount, mIsEditing = $isEditing")
            }
        }
    }

    /**
     * 加载标签分组数据
     */
    fun loadTagCategories() {
        val currentMember = MemberManager.memberStore.getMember()
        // 0-男 1-女
        val gender: Int = if (currentMember?.isFemale() == true) 1 else 0

        TabMemberRepository.getInterestTags(gender) { success, categories ->
            if (success) {
                // Categories are published only on success; a failed load leaves the previous
                // value in place.
                categoriesLiveData.postValue(categories)
            }
        }
    }

    /**
     * 获取兴趣标签的size
     */
    fun getSelectedTagCount(): Int {
        Log2.debug(TAG, "getSelectedTagCount :: mInterestTags size = ${mInterestTags.size}")
        return mInterestTags.size
    }

    fun removeInterestTag(tag: InterestTag?) {
        if (tag != null) {
            if (mInterestTags.isNotEmpty()) {
                // Only the first entry with a matching tag_id is removed, and the loop stops
                // there.
                val iterator = mInterestTags.iterator()
                while (iterator.hasNext()) {
                    val tag_id = iterator.next().tag_id
                    if (tag_id == tag.tag_id) {
                        iterator.remove()
                        break
                    }
                }
                isEditing = true
                // 选择数量减一
                val newCount = (selectedCountLiveData.value ?: 0) - 1
                selectedCountLiveData.value = newCount
                selectedCountLiveData.postValue(newCount)
                Log2.debug(TAG, "removeInterestTag :: mInterestTags size = ${mInterestTags.size}, flagInterestTags value = $newCount, mIsEditing = $isEditing")
            }
        }
    }

    fun submitInterestTags() {
        val tagIds = mutableListOf<Int>()

        // Ids are collected in the order the tags were added.
        mInterestTags.forEach { tag ->
            tagIds.add(tag.tag_id)
        }

        TabMemberRepository.updateInterestTags(tagIds) { success, errorMsg ->
            if (success) {
                ToastUtils.show(R.string.interest_submit_success)
                val member = MemberManager.memberStore.getMember()
                member?.let {
                    // The member's tags are replaced with the current selection in its held order,
                    // and the member is then saved.
                    it.tags = mInterestTags
                    MemberManager.memberStore.saveMember(it)
                }
            } else {
                // Only ApiResult errors are shown through ApiErrorHandler; any other failure value
                // is dropped without notice.
                if (errorMsg is ApiResult) {
                    ApiErrorHandler.handleApiError(DialogHelper.getContext(), errorMsg)
                }
            }
        }
    }

}
