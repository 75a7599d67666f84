package com.obdavex.member.focus.adaptedr

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.obdavex.member.focus.R
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter

class CustomFragmentPagerAdapter(val context: Context?, fm: FragmentManager, val pages: FragmentPagerItems) : FragmentPagerItemAdapter(fm, pages) {
    private var initListener: FragmentInitListener? = null

    override fun getItem(position: Int): Fragment {
        val item = getPagerItem(position).instantiate(pages.context, position)
        // Fires only when getItem creates a fragment, so set the listener before pages load or
        // early pages are missed.
        initListener?.onFragmentInit(item, position)
        return item
    }

    fun setInitListener(initFragment: FragmentInitListener) {
        this.initListener = initFragment
    }

    // The page position is stored as the view's tag
    override fun getItemPosition(any: Any): Int {
        // Objects that are not a View or a Fragment, and views without a tag, end up throwing below.
        val tag = any.let { (it as? View)?.tag ?: (it as? Fragment)?.view?.tag }
        if (tag == null)
            // With a null context the exception has no message.
            throw NullPointerException(context?.getString(R.string.string_hint_no_tag))
        // A tag that is not an Int throws ClassCastException.
        return tag as Int
    }

    interface FragmentInitListener {
        fun onFragmentInit(fragment: Fragment, position: Int)
    }
}
