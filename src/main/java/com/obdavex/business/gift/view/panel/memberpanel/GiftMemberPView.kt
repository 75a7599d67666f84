/*
 * Shows a member's avatar and nickname in a RelativeLayout that acts as a MemberPanel. The layout
 * is inflated and attached during construction. setData stores the member and refreshes the avatar
 * and name, so the views reflect the last member passed in. show and hide toggle visibility, and
 * setDesc fills the description text. setListener wires avatar and panel-name clicks to one
 * callback, reports the stored member, and logs a different tracking event for each view.
 */
package com.obdavex.business.gift.view.panel.memberpanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.obdavex.business.gift.view.panel.R
import com.obdavex.business.gift.view.panel.databinding.GiftViewMemberPanelBinding
import com.daltavia.core.common.bean.member.Member
import app.image.load.ImageLoader
import app.gift.track2.GiftTracker
import gift.panel.MemberPanel

class GiftMemberPView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MemberPanel {

    private var viewBinding: GiftViewMemberPanelBinding? = null
    /**
     * Throws IllegalStateException while viewBinding is null. init assigns it during construction
     * and nothing here clears it, so reads after construction succeed.
     */
    private val binding get() = checkNotNull(viewBinding)

    private var member: Member? = null

    init {
        viewBinding = GiftViewMemberPanelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null member gives an empty nickname and a null avatar url. The avatar is loaded with
     * circle cropping and gift_icon_avatar_bg as the placeholder.
     */
    private fun initView() {
        ImageLoader.loadUrlInto(
            binding.giftMemberAvatar,
            member?.avatar_url,
            R.drawable.gift_icon_avatar_bg,
            circleCrop = true
        )
        binding.giftMemberName.text = member?.nickname ?: ""
    }

    override fun hide() {
        this.visibility = GONE
    }

    fun hidePanelName() {
        val textView = binding.giftMemberPanelName
        textView.visibility = GONE
    }

    override fun <T : Member> setData(member: T?) {
        this.member = member
        initView()
    }

    fun show() {
        this.visibility = VISIBLE
    }

    fun setDesc(string: String?) {
        val textView = binding.giftMemberDesc
        textView.text = string
    }

    fun setListener(listener: MemberPanel.MemberCallback?) {
        val avatar = binding.giftMemberAvatar
        // The lambda reads member when the click happens, so a later setData changes what is
        // reported. With a null listener the click is still tracked.
        avatar.setOnClickListener {
            listener?.onMemberSelected(member)
            GiftTracker.trackAvatarClick(member)
        }
        val view = binding.giftMemberPanelName
        view.setOnClickListener {
            listener?.onMemberSelected(member)
            GiftTracker.trackDescClick(member)
        }
    }
}
