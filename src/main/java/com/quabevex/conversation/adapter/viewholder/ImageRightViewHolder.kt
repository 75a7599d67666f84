/*
 * Binds an image message shown on the right side of a conversation by sizing the image view,
 * loading the URL into it and wiring a tap. The size follows one of three cases, checked in order:
 * the image has risk content, the URL is a GIF, or neither. When the URL is empty, the view shows
 * a drawable instead and loses its click listener. Every view access goes through the nullable
 * binding, so each step does nothing if the binding is null.
 */
package com.quabevex.conversation.adapter.viewholder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.util.android.dpToPx
import app.router.Router
import app.uikit.DimenUtil
import app.im.handler.ImageHelper
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.bean.MessageUIBean
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemMsgImageRightBinding

class ImageRightViewHolder(itemView: View, private val adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    private var binding: MsgItemMsgImageRightBinding? = MsgItemMsgImageRightBinding.bind(itemView)

    fun bindData(bean: MessageUIBean) {
        // The view is made visible on every bind, so a reused holder always starts from a shown
        // image.
        binding?.image?.visibility = View.VISIBLE
        val imageBean = bean.image
        var imageUrl: String? = imageBean?.url
        var isRiskImg = false
        val riskContent = imageBean?.risk_content
        // Any non-empty risk_content marks the image as risky. That case is checked before the GIF
        // test, so a risky GIF still gets the small fixed 69.5 x 61.5 dp box.
        if (!TextUtils.isEmpty(riskContent)) {
            isRiskImg = true
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            if (isRiskImg) {
                binding?.image?.layoutParams?.width = DimenUtil.dpToPx(69.5f)
                binding?.image?.layoutParams?.height = DimenUtil.dpToPx(61.5f)
                binding?.image?.setBackgroundResource(R.drawable.msg_shape_image_cor14)
            } else {
                // For a GIF, the background is cleared and a 90 x 90 dp square is set. The view
                // and URL are then passed to applyImageSize.
                if (ImageHelper.instance.isGifUrl(imageUrl as String)) {
                    binding?.image?.setBackgroundResource(0)
                    imageUrl = bean.image?.url
                    binding?.image?.layoutParams?.width = 90f.dpToPx()
                    binding?.image?.layoutParams?.height = 90f.dpToPx()
                    ImageHelper.instance.applyImageSize(binding?.image, imageBean?.url)
                } else {
                    // Neither risky nor GIF: the width and height come from dimension resources.
                    binding?.image?.layoutParams?.width =
                        adapter.context?.resources?.getDimensionPixelSize(R.dimen.msg_item_image_width)!!
                    binding?.image?.layoutParams?.height =
                        adapter.context?.resources?.getDimensionPixelSize(R.dimen.msg_item_image_height)!!
                    binding?.image?.setBackgroundResource(R.drawable.msg_shape_image_cor14)
                }
            }
            // All three sizing cases reach this load with the same imageUrl. The -1, false and 14
            // dp arguments are passed as they stand.
            ImageLoader.loadUrlInto(
                binding?.image,
                imageUrl,
                -1,
                false,
                14f.dpToPx()
            )
            // The listener captures imageUrl and builds a route carrying it as img_url.
            binding?.image?.setOnClickListener {
                Router.createRoute("/member/bigimg")
                    .apply {
                        addParameter(
                            "img_url",
                            imageUrl
                        )
                    }
                    .build()
            }
        } else {
            binding?.image?.setImageResource(R.drawable.msg_shape_msg_left_bg)
            // Clearing the listener stops a reused holder from keeping the previous image's tap
            // action.
            binding?.image?.setOnClickListener(null)
        }
    }
}
