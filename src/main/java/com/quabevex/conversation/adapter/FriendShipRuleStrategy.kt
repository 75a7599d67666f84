/*
 * Binds one row of a level list in a strategy-based RecyclerView adapter, taking colours, texts,
 * connecting lines and a privilege icon from a FriendsShipUIBean. The bean's state picks which
 * connecting lines use the accent colour and whether the level badge shows. The privilege icon is
 * one of two kinds. With showWechat it is a button that posts a CallbackBean once and then rebinds
 * its row. Otherwise it is a red-packet icon that plays a one-time swing-and-shake animation.
 * Fields such as binding and animatorSet belong to the strategy, not the row, so helpers act on
 * the most recently bound view.
 */
package com.quabevex.conversation.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import app.image.load.ImageLoader
import app.util.parse.isNullish
import app.common.event.EventBusUtils
import common.ui.ToastUtils
import app.msg.helper.IntimacyConfig
import com.quabevex.conversation.bean.CallbackBean
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder
import msg.msg_api.R
import msg.msg_api.databinding.MsgUiItemFriendShipRuleBinding

class FriendShipRuleStrategy(val adapter: UiKitBaseStrategyAdapter) :
    UiKitBaseStrategyAdapter.ItemStrategy<FriendsShipUIBean, UiKitBaseViewHolder> {
    /**
     * Replaced on every bindItem call, so playRedPacketAnimation animates the last bound row's
     * view and must only run after a bind.
     */
    private lateinit var binding: MsgUiItemFriendShipRuleBinding

    /**
     * Read once at construction; showWechatTip returns early only when this is false, so null or
     * true lets it run.
     */
    private var tipShown: Boolean? = IntimacyConfig.getIsFirstShowTip()
    /**
     * Holds only the set from the latest playRedPacketAnimation call; cancelAnimation and
     * cancelAnimationAndDismiss cancel just that one.
     */
    private var animatorSet: AnimatorSet? = null
    private var redPackageAnimator: ObjectAnimator? = null
    private var popupWindow: PopupWindow? = null
    override fun getLayoutRes(): Int = R.layout.msg_ui_item_friend_ship_rule

    fun onMessage(message: String?) {}

    /**
     * Receivers on the event bus tell this request apart by the action string.
     */
    private fun sendWechatCallback() {
        CallbackBean().apply {
            action = "get_wechat"
            EventBusUtils.post(this)
        }
    }

    override fun bindItem(holder: UiKitBaseViewHolder, data: FriendsShipUIBean, position: Int) {
        // Views are recycled, so every visibility, listener and alpha the branches below may
        // change has to be set again on each bind.
        binding = MsgUiItemFriendShipRuleBinding.bind(holder.itemView)

        binding.ivState.setImageResource(data.iconRes)
        binding.layoutContent.setBackgroundResource(data.contentBgRes)
        binding.tvContent.setTextColor(data.contentTextColorRes)
        binding.tvIntro.setTextColor(data.contentTipTextColorRes)
        binding.tvSpecial.setTextColor(data.contentTipTextColorRes)
        binding.tvLevel.setBackgroundResource(data.levelBgRes)
        binding.tvIntegral.setTextColor(data.integralTextColorRes)

        // A zero resource means no badge, but states 2 and 3 below make it visible again.
        if (data.levelBgRes == 0) {
            binding.tvLevel.visibility = View.GONE
        }
        // Reset first because a recycled view may still have its top line hidden from position 0.
        binding.viewTopLine.visibility = View.VISIBLE
        binding.viewBottomLine.visibility = View.VISIBLE
        // For example, state 1 gives both lines the accent colour and hides the badge, state 2
        // gives accent on top and shadow below, and state 3 gives shadow on both. Any other state
        // also gets shadow lines, with the badge left as the zero-resource check set it.
        when (data.state) {
            1 -> {
                binding.viewTopLine.setBackgroundColor(IntimacyConfig.getAccentColor())
                binding.viewBottomLine.setBackgroundColor(IntimacyConfig.getAccentColor())

                binding.tvLevel.visibility = View.GONE
            }

            2 -> {
                binding.viewTopLine.setBackgroundColor(IntimacyConfig.getAccentColor())
                //下一个等级的进度线
                binding.viewBottomLine.setBackgroundColor(IntimacyConfig.getShadowColor())

                binding.tvLevel.visibility = View.VISIBLE

                showWechatTip(binding.layoutContent)
            }

            3 -> {
                binding.viewTopLine.setBackgroundColor(IntimacyConfig.getShadowColor())
                binding.viewBottomLine.setBackgroundColor(IntimacyConfig.getShadowColor())

                binding.tvLevel.visibility = View.VISIBLE
            }

            else -> {
                binding.viewTopLine.setBackgroundColor(IntimacyConfig.getShadowColor())
                binding.viewBottomLine.setBackgroundColor(IntimacyConfig.getShadowColor())
            }
        }

        if (data.showWechat) {
            binding.ivPrivilege.visibility = View.VISIBLE
            binding.ivPrivilege.setImageResource(R.drawable.msg_icon_intimacy_wechat)

            // When wechatClicked is true the icon gets full opacity and a listener. When it is
            // false the icon is half transparent, and its listener is cleared so a recycled view
            // keeps no old handler.
            if (data.wechatClicked) {
                binding.ivPrivilege.alpha = 1f
            } else {
                binding.ivPrivilege.alpha = 0.5f
            }
            if (!data.wechatClicked) {
                binding.ivPrivilege.setOnClickListener(null)
            } else {
                binding.ivPrivilege.setOnClickListener {
                    // A successful tap clears both flags and rebinds the row, so it redraws at 0.5
                    // alpha with no listener and can post only once.
                    if (data.wechatEnable) {
                        sendWechatCallback()
                        data.wechatEnable = false
                        data.wechatClicked = false

                        // Uses the position captured when this row was bound, not a position
                        // looked up at click time.
                        adapter.notifyItemChanged(position)

                    } else {
                        ToastUtils.show("亲密度达标后互换微信")
                    }
                }
            }
        } else if (data.redPackageIcon > 0) {
            binding.ivPrivilege.visibility = View.VISIBLE
            binding.ivPrivilege.setOnClickListener(null)
            ImageLoader.loadResInto(binding.ivPrivilege, data.redPackageIcon)

            // Runs only for states 3 and 4 and only until the listener marks the bean as played. A
            // rebind before the animation ends can start it again.
            if (!data.redPackageAnimIsPlayed && (data.state == 3 || data.state == 4)) {
                playRedPacketAnimation(data)
            }

        } else {
            binding.ivPrivilege.visibility = View.GONE
        }

        // The first row has nothing above it to connect to.
        if (position == 0) {
            binding.viewTopLine.visibility = View.GONE
        }

        // A null value leaves whatever text the recycled view already showed.
        data.content?.let {
            binding.tvContent.text = it
        }
        data.contentLittle?.let {
            binding.tvIntro.text = it
        }
        data.levelContent?.let {
            binding.tvLevel.text = it
        }
        if (isNullish(data.integral)) {
            binding.tvIntegral.visibility = View.GONE
        } else {
            binding.tvIntegral.visibility = View.VISIBLE
            binding.tvIntegral.text = data.integral
        }

        // Collapsed rows hide both the intro and the special text. Expanded rows show the intro,
        // and show the special text only when it is non-empty.
        if (data.expand) {
            binding.tvIntro.visibility = View.VISIBLE
            if (TextUtils.isEmpty(data.special)) {
                binding.tvSpecial.text = ""
                binding.tvSpecial.visibility = View.GONE
            } else {
                binding.tvSpecial.visibility = View.VISIBLE
                binding.tvSpecial.text = data.special
            }
        } else {
            binding.tvIntro.visibility = View.GONE
            binding.tvSpecial.visibility = View.GONE
        }
    }

    /**
     * Sets the flag only at the end. AnimatorSet.cancel also calls onAnimationEnd, so a cancelled
     * animation counts as played too.
     */
    class RedPackageAnimListener(private val bean: FriendsShipUIBean) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            bean.redPackageAnimIsPlayed = true
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    /**
     * Closes the strategy's popup if one is set. A null popup is skipped.
     */
    class PopupDismissClickListener(private val strategy: FriendShipRuleStrategy) : View.OnClickListener {
        override fun onClick(v: View?) {
            strategy.apply {
                popupWindow?.dismiss()
            }
        }

    }

    private fun playRedPacketAnimation(bean: FriendsShipUIBean) {
        // Rotates the icon to ±30 and then ±20 degrees before settling at 0, over 500 ms after a
        // 300 ms delay. The shake below moves it ±3 px sideways with the same timing.
        val swing = ObjectAnimator.ofFloat(binding.ivPrivilege, "rotation", -30f, 30f, -20f, 20f, 0f)
        swing.startDelay = 300
        swing.setDuration(500)
        val shake = ObjectAnimator.ofFloat(binding.ivPrivilege, "translationX", -3f, 3f, -3f, 3f, 0f)
        shake.startDelay = 300
        shake.setDuration(500)
        // The clones give a second, independent pair of animators so the motion can run twice
        // within one set.
        val swingAgain = swing.clone()
        val shakeAgain = shake.clone()
        animatorSet = AnimatorSet().apply {
            // Every Builder call here refers to swing: shake and shakeAgain play with it,
            // and it starts only after both the 1000 ms delay and swingAgain have ended.
            play(swing).with(shake).after(1000).after(swingAgain).with(shakeAgain)
        }
        animatorSet?.apply {
            startDelay = 300
            start()

            // The listener is attached after start() but still gets the end callback, which marks
            // the bean as played.
            addListener(RedPackageAnimListener(bean))
        }

    }

    fun cancelAnimation() {
        animatorSet?.cancel()
    }

    private fun showWechatTip(view: View?) {
        // Once the flag is false in memory, later binds skip the tip entirely.
        if (tipShown == false) {
            return
        }
        IntimacyConfig.getIsFirstShowTip()

        // Posted to the view's message queue, so the flag is cleared in memory and in the stored
        // config only after the current layout work.
        view?.post(object : Runnable {
            override fun run() {
                tipShown = false
                IntimacyConfig.setIsFirstShowTip(false)
            }
        })
    }

    /**
     * Stops both animators and the popup together. Any of them that is null is skipped.
     */
    fun cancelAnimationAndDismiss() {
        redPackageAnimator?.cancel()
        animatorSet?.cancel()
        popupWindow?.dismiss()
    }
}
