/*
 * Defines a callback for showing a gift banner, which may be null.
 */
package gift.panel

import com.obdavex.business.gift.common.bean.GiftBannerBean

interface GiftBannerListener {
    fun <T: GiftBannerBean> showBanner(banner: T?)
}
