/*
 * Shows the coin total in a header row and, for a first payment with a non-nullish image url, a
 * visible image loaded from that url. onBindHolder builds the view binding from the holder's view
 * and keeps it. updateHeader uses that binding to swap the data and rewrite the count in place, so
 * before the first bind it changes the data but no views.
 */
package app.pay.buycoin.header

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.refresh.switches.adapter.base.BaseHeaderAdapter
import app.util.parse.isNullish
import com.obdavex.business.pay.api.R
import com.obdavex.business.pay.api.bean.ProductWrapper
import com.obdavex.business.pay.api.databinding.BuyCoinHeaderBinding

class BuyCoinHeaderAdapter(data: ProductWrapper?) :
    BaseHeaderAdapter<ProductWrapper, RecyclerView.ViewHolder>(data) {

    /**
     * Stays null until onBindHolder runs, and updateHeader can reach the views only through it.
     */
    var binding: BuyCoinHeaderBinding? = null
    override fun getLayoutResId(): Int {
        return R.layout.buy_coin_header
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = BuyCoinHeaderBinding.bind(holder.itemView)
        binding?.countText?.text = item?.total_count.toString()

        if (item?.first_pay == true
            && !(item?.data?.url).isNullish()
        ) {
            binding?.payFirstImage?.visibility = View.VISIBLE
            ImageLoader.loadUrlInto(
                binding?.payFirstImage,
                item?.data?.url,
            )

        } else {
            binding?.payFirstImage?.visibility = View.GONE
        }

    }

    fun updateHeader(itemData: ProductWrapper?) {
        data = itemData
        binding?.countText?.text = item?.total_count.toString()
        // Only an explicit false hides the image. A null item or flag leaves visibility unchanged,
        // and true neither shows nor reloads the image.
        if (item?.first_pay == false) {
            binding?.payFirstImage?.visibility = View.GONE
        }
    }
}
