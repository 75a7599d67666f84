/*
 * Pages through the given tags, creating one MineInterestDetailFragment per page from that tag's
 * id. Only the current page's fragment is resumed, and the page count is the list size.
 */
package com.obdavex.member.ui.tags

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obdavex.member.ui.tagDetail.MineInterestDetailFragment
import com.daltavia.core.common.bean.member.Tag

class MineInterestDetailVPAdapter(fm: FragmentManager, private var data: List<Tag>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return MineInterestDetailFragment.newInstance(data[position].id)
    }

    override fun getCount(): Int {
        return data.size
    }
}
