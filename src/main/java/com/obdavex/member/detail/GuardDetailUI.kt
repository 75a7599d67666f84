/*
 * Shows a guard dialog in one of three states: no active guard, the current member already
 * guarding, or another member guarding. onCreateView inflates the binding once and calls initView,
 * which reads the injected fields, fills the texts and picks a popup type for analytics. The next
 * button posts the MemberGuard on the event bus; both next and close dismiss and send a click
 * event with that popup type, and an exposure event is sent when the view is first built.
 */
package com.obdavex.member.detail

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.common.event.EventBusUtils
import app.member.MemberManager
import app.router.Router
import app.image.load.ImageLoader
import com.obdavex.member.detail.databinding.MemberUiGuardDetailBinding
import com.daltavia.core.common.bean.member.MemberGuard
import com.daltavia.core.uikit.containers.BaseDialogFragment

class GuardDetailUI : BaseDialogFragment() {
    /**
     * A null value or a null id both lead to the no-guard branch in initView.
     */
    var mData: MemberGuard? = null
    var mMyAvatar: String? = null
    /**
     * Sent as target_user_id in every tracking event, and skipped there when null.
     */
    var mMeId: String? = null
    /**
     * Kept across onCreateView calls so initView, its listeners and its exposure event run only
     * once per fragment instance.
     */
    private var mBinding: MemberUiGuardDetailBinding? = null

    /**
     * The amount span length follows the decimal digit count, so 520 is styled from 4 until 7.
     */
    private fun getEffectStr(totalPrice: Int): SpannableString {
        val totalText = "$totalPrice"
        val priceLength = totalText.length
        // Offset 4 is the length of the "赠送满 " prefix (three characters plus a space), so changing
        // that prefix means changing the span offsets too. For 5200, priceLength is 4 and both spans cover 4
        // until 8.
        val spannableString = SpannableString("赠送满 $totalText 的礼物取代Ta成为守护天使，解锁私聊专属特效")
        //金额部分着色并加粗
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF6B78")),
            4,
            4 + priceLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 4, 4 + priceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun initView() {
        // mData, mMyAvatar and mMeId are read only after this call; GuardDetailUIInjection assigns
        // them from the data, member_avatar and member_id variables.
        Router.inject(this)

        // With cancel turned off, the dialog closes through the back listener and the buttons
        // below.
        dialog?.setCancelable(false)
        ImageLoader.loadUrlInto(mBinding?.head, mMyAvatar, circleCrop = true)
        setOnBackListener { dialog?.dismiss() }
        // Set by each branch and captured by the click listeners and the exposure event, so each
        // branch must assign it.
        var sensorType :String?=null
        if (mData?.id == null) {
            //没激活守护
            mBinding?.guardIcon?.visibility = View.GONE
            mBinding?.title?.text = "成为守护"
            mBinding?.next?.text = "守护Ta"
            mBinding?.content?.text =
                getEffectStr(mData?.distinct_count ?: 5200)
            sensorType = "be_guard_pop"

        } else {
            mBinding?.guardIcon?.visibility = View.VISIBLE
            ImageLoader.loadUrlInto(mBinding?.frame, mData?.avatar, circleCrop = true)
            mBinding?.title?.text = mData?.nickname.toString()
            // Matching ids mean the viewer already guards this member; both guarded branches
            // report the same popup type.
            if (mData?.id == MemberManager.memberStore.currentMember().id) {
                //自己已是守护
                mBinding?.content?.text =
                    """
                    你已成为对方守护
                    可以继续巩固守护身份
                    """.trimIndent()
                mBinding?.next?.text = "巩固守护身份"
                sensorType = "replace_guard_pop"
            } else {
                //替换守护
                mBinding?.content?.text =
                    getEffectStr(mData?.distinct_count ?: 0)
                mBinding?.next?.text = "我要取代Ta，就是这么牛"
                sensorType = "replace_guard_pop"
            }
        }
        mBinding?.next?.setOnClickListener {
            // Nothing is posted when mData is null, but the dialog still dismisses and the click
            // is still tracked.
            mData?.let { data -> EventBusUtils.post(data) }
            dismissAllowingStateLoss()
            val event = TrackEvent("common_popup_click")
            event.put("common_popup_position", "center")
            event.put("common_popup_type", sensorType)
            // This value stays be_guard in all three states, including the renew text.
            event.put("common_popup_button_content", "be_guard")
            mMeId?.let { id -> event.put("target_user_id", id) }
            Analytics.findService(SensorsTracker::class.java)?.track(event)
        }
        mBinding?.close?.setOnClickListener {
            dismissAllowingStateLoss()
            val event = TrackEvent("common_popup_click")
            event.put("common_popup_position", "center")
            event.put("common_popup_type", sensorType)
            event.put("common_popup_button_content", "abandon")
            mMeId?.let { id -> event.put("target_user_id", id) }
            Analytics.findService(SensorsTracker::class.java)?.track(event)
        }
        // Navigates to the rule page without sending a tracking event.
        mBinding?.rule?.setOnClickListener {
            Router.navigate("/member/guard/rule")
            dismissAllowingStateLoss()
        }
        //曝光
        val event = TrackEvent("common_popup_expose")
        // Sent once per inflation because initView runs only when the binding is first created.
        event.put("common_popup_position", "center")
        event.put("common_popup_type", sensorType)
        mMeId?.let { id -> event.put("target_user_id", id) }
        Analytics.findService(SensorsTracker::class.java)?.track(event)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A later call reuses the existing binding instead of inflating a new one.
        if (mBinding == null) {
            mBinding = MemberUiGuardDetailBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
