/*
 * Binds one VIP privilege entry into a row for the strategy-based list adapter, using the
 * pay_item_vip_previllege layout. It fills the icon, title and description from a
 * VipDetailBean.DataBean and skips any of them that are null. A tap builds the /pay/vip_preview
 * route with the whole bean as its data parameter. The same tap records an AppClickEvent whose
 * title depends on the vip flag.
 */
package com.quararo.pay.vip.adapter

import android.widget.ImageView
import android.widget.TextView
import app.image.load.ImageLoader
import app.util.parse.isNullish
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.UserPlugin
import app.router.Router
import com.quararo.pay.vip.R
import com.quararo.pay.vip.bean.VipDetailBean
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder

class PrivilegeItemStrategy : UiKitBaseStrategyAdapter.ItemStrategy<VipDetailBean.DataBean, UiKitBaseViewHolder> {
    override fun getLayoutRes(): Int {
        return R.layout.pay_item_vip_previllege
    }

    override fun bindItem(holder: UiKitBaseViewHolder, data: VipDetailBean.DataBean, position: Int) {
        data.icon?.apply {

            ImageLoader.loadUrlInto(holder.itemView.findViewById<ImageView>(R.id.iv_icon), this)
        }
        data.title?.let { title ->

            holder.itemView.findViewById<TextView>(R.id.tv_title)?.apply {
                text = title
            }
        }
        // When last_content is non-nullish it is appended in parentheses: desc "Ad free" with
        // last_content "3 days" becomes "Ad free(3 days)".
        var desc = data.desc
        val last_content = data.last_content
        if(!last_content.isNullish()){
            desc+="($last_content)"
        }
        desc?.let { content ->

            holder.itemView.findViewById<TextView>(R.id.tv_desc)?.apply {
                text = content
            }
        }

        holder.itemView.setOnClickListener {
            val request = Router.createRoute("/pay/vip_preview")
            request.addParameter("data", data)
            request.build()
            val trackEvent = TrackEvent("AppClickEvent")
            // Because the test is vip == true, a null vip flag is tracked the same way as false,
            // as not_vip_detail_page.
            if(data.vip==true){
                trackEvent.put("\$title","is_vip_detail_page")
            }else{
                trackEvent.put("\$title","not_vip_detail_page")
            }
            // The dollar sign is escaped so each key keeps a literal leading $ rather than
            // starting a string template.
            trackEvent.put("\$element_content",data.sensor_content)
            // If findService returns null, the safe call skips tracking and the route has still
            // been built.
            Analytics.findService(UserPlugin::class.java)?.track(trackEvent)
        }
    }
}
