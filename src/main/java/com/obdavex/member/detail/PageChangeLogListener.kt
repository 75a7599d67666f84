/*
 * Logs each ViewPager page-change callback at debug level and changes no state, so it can be
 * attached to a pager purely to trace scrolling.
 */
package com.obdavex.member.detail

import androidx.viewpager.widget.ViewPager
import app.config.MemberDetailLog

/*
* ViewPager onPageChangeListener，方便记录日志以及debug
* */
class PageChangeLogListener : ViewPager.OnPageChangeListener {

    /**
     * The state value is one of ViewPager's idle, dragging or settling constants.
     */
    override fun onPageScrollStateChanged(state: Int) {
        MemberDetailLog.log.d(
            MemberDetailFragment::class.java.simpleName,
            "onPageScrollStateChanged :: state = $state"
        )
    }

    /**
     * This fires repeatedly during a swipe, so it logs often, and positionOffset runs from 0
     * toward 1 as the next page slides in.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        MemberDetailLog.log.d(
            MemberDetailFragment::class.java.simpleName,
            "onPageScrolled :: " +
                    "position =$position, " +
                    "positionOffset=$positionOffset, " +
                    "positionOffsetPixels=$positionOffsetPixels"
        )
    }

    /**
     * Reports the newly selected index, which can arrive before the scroll has settled.
     */
    override fun onPageSelected(position: Int) {
        MemberDetailLog.log.d(
            MemberDetailFragment::class.java.simpleName,
            "onPageSelected :: position = $position"
        )
    }
}
