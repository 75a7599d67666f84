/*
 * Supplies ViewPager pages from a nullable list of banner beans, with one inflated layout per
 * entry showing its title, image and description. Each page's root view is also the key object
 * returned from instantiateItem. For that reason isViewFromObject compares the view with that
 * object, and destroyItem casts it back to View to detach it.
 */
package com.quararo.pay.vip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.image.load.ImageLoader
import com.quararo.pay.vip.bean.VipDetailBean
import com.quararo.pay.vip.databinding.PayBuyVipTopBannerItemLayoutBinding
import com.daltavia.core.common.bean.member.Member

class PayVipBannerAdapter(
    private val context: Context,
    private val mBannerList: List<VipDetailBean.DataBean>?,
    mMember: Member?
) : PagerAdapter() {
    override fun getCount(): Int {
        // A null list gives zero pages, so the pager never requests a position from it.
        return mBannerList?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bean = mBannerList?.get(position)
        val viewLayout =
            PayBuyVipTopBannerItemLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                ), container, false
            )
        viewLayout.apply {
            rightName.text = bean?.title
            ImageLoader.loadUrlInto(rightBanner, bean?.banner)
            rightDes.text = bean?.desc
        }
        // The pager expects instantiateItem to attach the page itself, and destroyItem later
        // removes this same root view.
        container.addView(viewLayout.root)
        return viewLayout.root
    }
}
