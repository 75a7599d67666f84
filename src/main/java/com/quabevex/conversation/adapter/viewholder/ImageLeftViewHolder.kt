/*
 * Binds an incoming image message. It sizes the image view by case: non-empty risk_content, a GIF
 * URL, or a normal photo. It then loads the URL with 14dp rounded corners and routes taps to a
 * large-image screen. An optional coin hint row posts a CoinRuleEvent when tapped.
 */
package com.quabevex.conversation.adapter.viewholder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.util.android.dpToPx
import app.common.event.EventBusUtils
import app.router.Router
import app.uikit.DimenUtil
import app.im.handler.ImageHelper
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.MessageUIBean
import com.garsavo.event.CoinRuleEvent
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemMsgImageLeftBinding

class ImageLeftViewHolder(itemView: View, adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    val adapter: MessageAdapter = adapter
    private var binding: MsgItemMsgImageLeftBinding? = null

    init {
        binding = MsgItemMsgImageLeftBinding.bind(itemView)
    }

    fun bindData(messageUIBean: MessageUIBean) {
        binding?.image?.visibility = View.VISIBLE
        val messageBean = messageUIBean.image
        var photoUrl = messageBean?.url
        // Any non-empty risk_content takes priority over the GIF check and uses the small fixed
        // 69.5 by 61.5 dp box.
        val hasRisk = !TextUtils.isEmpty(messageBean?.risk_content)

        if (!TextUtils.isEmpty(photoUrl)) {
            if (hasRisk) {
                binding?.image?.layoutParams?.width = DimenUtil.dpToPx(69.5f)
                binding?.image?.layoutParams?.height = DimenUtil.dpToPx(61.5f)
                binding?.image?.setBackgroundResource(R.drawable.msg_shape_image_cor14)
            } else if (ImageHelper.instance.isGifUrl(photoUrl)) {
                binding?.image?.setBackgroundResource(0)
                photoUrl = messageUIBean.image?.url
                binding?.image?.layoutParams?.width = 90.0f.dpToPx()
                binding?.image?.layoutParams?.height = 90.0f.dpToPx()
                ImageHelper.instance.applyImageSize(binding?.image, messageBean?.url)
            } else {
                // Normal photos take their size from dimension resources. This requires
                // adapter.context to be non-null, or the !! throws.
                binding?.image?.layoutParams?.width =
                    adapter.context!!.resources.getDimensionPixelSize(R.dimen.msg_item_image_width)
                binding?.image?.layoutParams?.height =
                    adapter.context!!.resources.getDimensionPixelSize(R.dimen.msg_item_image_height)
                binding?.image?.setBackgroundResource(R.drawable.msg_shape_image_cor14)
            }

            // Every non-empty URL loads with this 14 dp corner radius, whichever sizing case
            // applied.
            val radius = 14.0f.dpToPx()
            ImageLoader.loadUrlInto(binding?.image, photoUrl, -1, false, radius)

            // A tap builds a /member/bigimg route carrying photoUrl as img_url.
            binding?.image?.setOnClickListener {
                val route = Router.createRoute("/member/bigimg")
                route.addParameter("img_url", photoUrl)
                route.build()
            }
        } else {
            // With no URL, a placeholder drawable is shown and the click listener is cleared, so a
            // recycled view does not open an old image.
            binding?.image?.setImageResource(R.drawable.msg_shape_msg_left_bg)
            binding?.image?.setOnClickListener(null)
        }

        // The coin hint row appears only when the image bean has a non-empty hint.
        // NoDoubleClickListener filters repeated taps before the event is posted.
        if (!TextUtils.isEmpty(messageBean?.hint)) {
            binding?.coinHint?.text = messageBean?.hint
            binding?.hintCoin?.visibility = View.VISIBLE
            binding?.hintCoin?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    EventBusUtils.post(CoinRuleEvent())
                }
            })
        } else {
            binding?.hintCoin?.visibility = View.GONE
        }
    }
}
