/*
 * Pager adapter that turns each banner into an ImageView in an endless loop. getCount reports
 * Int.MAX_VALUE, and each virtual page position is wrapped onto bannerList with a modulo. Each
 * page loads its banner's img_url, rounding the corners when corner is positive. Tapping a page
 * hands its banner to the listener and records a tracking event labelled with sensorsValue plus
 * the banner's order.
 */
package com.obdavex.business.gift.view.panel.banner

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.image.load.ImageLoader
import app.log2.Log2
import app.util.android.dpToPx
import gift.panel.GiftBannerListener
import app.gift.track2.GiftTracker
import com.obdavex.business.gift.common.bean.GiftBannerBean

internal class GiftBannerAdapter(
    var corner: Float,
    var bannerList: ArrayList<GiftBannerBean>?,
    var listener: GiftBannerListener?
) : PagerAdapter() {

    private val tag = "GiftBannerAdapter"

    var sensorsValue = "三方轮播banner"

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        // Maps the virtual position to a list index; for example, position 7 with 3 banners gives
        // index 1.
        val actualPosition = position % (bannerList?.size ?: 0)
        Log2.info(
            tag,
            "BannerPagerView -> BannerPagerAdapter -> instantiateItem :: position = $position, actualPosition = $actualPosition"
        )
        val banner = bannerList?.get(actualPosition)
        if (!TextUtils.isEmpty(banner?.img_url)) {
            if (corner <= 0) {
                ImageLoader.loadUrlInto(
                    imageView,
                    url = banner?.img_url
                )
            } else {
                ImageLoader.loadUrlInto(
                    imageView,
                    url = banner?.img_url,

                    cornerRadius = corner.dpToPx()
                )
            }

        }
        // Banners with this exact name fire a panel exposure event as soon as their page is built,
        // before any tap.
        if ("面板首充" == banner?.name) {
            GiftTracker.trackPanelExposure()
        }
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        container.addView(imageView)

        imageView.setOnClickListener {
            listener?.showBanner(banner)
            GiftTracker.trackGiftBannerShow(banner, "$sensorsValue${banner?.order}")
        }
        return imageView
    }

    override fun getCount(): Int {
        return Int.MAX_VALUE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so new bannerList
     * contents show up.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
