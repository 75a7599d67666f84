/*
 * Serves prebuilt fragments as pager pages, one for each entry in fragmentList; titles is read at
 * the same position, so it needs at least as many entries as fragmentList.
 */
package com.obdavex.member.ui.tags.oldtags

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TagTabPagerAdapter(fragmentManager: FragmentManager, private var fragmentList: ArrayList<Fragment> , private var titles: ArrayList<String>) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
