/*
 * Shows a list of followed or following members in a RecyclerView, with one row per
 * FollowMemberBean. Each row shows the member's avatar, nickname, VIP mark, sex badge, age, city
 * and time, plus an action button. The button's look and tap action depend on the row's relation.
 * A friend row sends a sayHi request and builds a route to the returned conversation. Every other
 * relation passes the bean to the FollowClickListener, and the adapter never changes the list or
 * the relation itself.
 */
package com.obdavex.member.focus.adaptedr

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.network.api.ApiClient
import app.router.Router
import common.ui.ToastUtils
import app.focus.api.FocusApi
import app.member2.MemberCommonRouter
import com.obdavex.member.focus.R
import com.obdavex.member.focus.bean.FollowMemberBean
import com.obdavex.member.focus.bean.RelationshipStatus
import com.obdavex.member.detail.data.SayHiBean
import com.obdavex.member.focus.databinding.MemberFocusFraiendListItemBinding
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The adapter reads followMembers on every bind and count, so swapping the list takes effect on
 * the next refresh; a null list shows no rows.
 */
class FriendsListAdapter(
    private val mContext: Context,
    var followMembers: List<FollowMemberBean>?,
    index: Int,
    private var listener: FollowClickListener?
) : RecyclerView.Adapter<FriendsListAdapter.FriendsListViewHolder>() {

    enum class FocusState { FOCUS, UNFOCUS }

    /**
     * Called for every relation except FRIEND; the caller decides how to follow or unfollow and
     * then refresh.
     */
    interface FollowClickListener {
        fun onFollowClick(bean: FollowMemberBean?)
    }


    /**
     * Inflates with the parent for layout params but without attaching, as RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendsListViewHolder {
        LayoutInflater.from(mContext)
            .inflate(R.layout.member_focus_fraiend_list_item, parent, false)
            .run {
                return FriendsListViewHolder(this)
            }
    }

    class FriendsListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created on first access and then kept, so each recycled holder binds its
         * views only once.
         */
        val itemBinding: MemberFocusFraiendListItemBinding by lazy {
            MemberFocusFraiendListItemBinding.bindView(itemView)
        }
    }

    /**
     * Holders are reused, so every view's text, color, visibility and click listener is set in
     * both branches of each check; a branch that skipped one would leave the previous row's state
     * showing.
     */
    override fun onBindViewHolder(holder: FriendsListViewHolder, position: Int) {
        var member = followMembers?.get(position)?.member
        ImageLoader.loadUrlInto(
            holder.itemBinding.firstImage,
            member?.avatar_url,
            R.drawable.msg_icon_avatar_default,
            true
        )
        holder.itemBinding.tvTitle.setText(member?.nickname)
        // A null member takes the non-VIP branch, so the VIP icon is hidden.
        if (member != null && member.vip) {
            holder.itemBinding.tvTitle.setTextColor(Color.parseColor("#FF6B78"))
            holder.itemBinding.ivVip.setVisibility(View.VISIBLE)
        } else {
            holder.itemBinding.tvTitle.setTextColor(Color.parseColor("#3B374E"))
            holder.itemBinding.ivVip.setVisibility(View.GONE)
        }
        // Only sex == 0 gets the first badge; any other value, or a null member, gets the second.
        if (member != null && member.sex == 0) {
            var drawable: Drawable = mContext.getResources().getDrawable(R.drawable.member_focus_man_bg)
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            holder.itemBinding.thirdText.setCompoundDrawables(drawable, null, null, null)
            holder.itemBinding.thirdText.setBackgroundResource(R.drawable.member_focus_sex_man_bg)
        } else {
            var drawable: Drawable = mContext.getResources().getDrawable(R.drawable.member_focus_gril_icon)
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            holder.itemBinding.thirdText.setCompoundDrawables(drawable, null, null, null)
            holder.itemBinding.thirdText.setBackgroundResource(R.drawable.member_focus_sex_gril)
        }
        holder.itemBinding.thirdText.setText(member?.age.toString())
        holder.itemBinding.secondText.text = member?.location?.city ?: ""

        val city = member?.location?.city
        // TextUtils.isEmpty is true for both null and "", so a missing location or city hides the
        // field.
        if (TextUtils.isEmpty(city)) {
            holder.itemBinding.secondText.visibility = View.GONE
        } else {
            holder.itemBinding.secondText.visibility = View.VISIBLE
        }

        var time = followMembers?.get(position)?.time
        // The time text is only set when shown; a hidden row keeps stale text but cannot display
        // it.
        if (TextUtils.isEmpty(time)) {
            holder.itemBinding.fourthText.setVisibility(View.GONE)
        } else {
            holder.itemBinding.fourthText.setVisibility(View.VISIBLE)
            holder.itemBinding.fourthText.setText(followMembers?.get(position)?.time)
        }
        holder.itemBinding.itemLayout.setOnClickListener(
            View.OnClickListener { //                    跳转用户详情页
                // The click uses the member captured at this bind, and passes a null id through
                // when the member is missing.
                MemberCommonRouter.jumpToMemberDetail(member?.id)
            }
        )
        val followMember = followMembers?.get(position)
        // A null bean or any relation besides the three listed falls to else, which looks and acts
        // like FOLLOWED.
        when (followMember?.relation) {
            RelationshipStatus.Relation.FRIEND -> {
                styleChannelButton(holder.itemBinding.firstText, "私信")
                holder.itemBinding.firstText.setOnClickListener(
                    View.OnClickListener { //                    发送消息
                        // A new request is created on each tap, so repeated taps send repeated
                        // sayHi calls.
                        var call = ApiClient.createDefaultService(FocusApi::class.java)
                            .sayHi(followMember?.member?.id)
                        call?.enqueue(object : Callback<ResponseWrapper<SayHiBean?>?> {

                            override fun onFailure(call: Call<ResponseWrapper<SayHiBean?>?>, t: Throwable) {
                                ToastUtils.show("请求失败")
                            }

                            override fun onResponse(
                                call: Call<ResponseWrapper<SayHiBean?>?>,
                                response: Response<ResponseWrapper<SayHiBean?>?>
                            ) {
                                // Two levels of success: isSuccessful covers an HTTP 2xx status,
                                // then body.code == 0 marks success in the app's wrapper. A
                                // non-zero code or null body toasts body?.error; a non-2xx status
                                // toasts the raw error body text.
                                if (response.isSuccessful()) {
                                    var body = response.body()
                                    if (body != null && body.code == 0) {
                                        // With no conversation_id the reply is dropped silently,
                                        // so no route is built and no toast is shown.
                                        if (!TextUtils.isEmpty(body.data?.conversation_id)) {
                                            // The route carries the new conversation's id and
                                            // conversation_sync = true.
                                            var request = Router.createRoute("/msg/conversation_detail")
                                            request.addParameter("conversation_id", body.data?.conversation_id)
                                            request.addParameter("conversation_sync", true)
                                            request.build()
                                        }
                                    } else {
                                        ToastUtils.show(body?.error)
                                    }
                                } else {
                                    var errorBody = response.errorBody()
                                    ToastUtils.show(errorBody?.string())
                                }
                            }
                        })
                    }
                )
            }

            RelationshipStatus.Relation.FOLLOW -> {
                styleChannelButton(holder.itemBinding.firstText, "已关注")
                holder.itemBinding.firstText.setOnClickListener(
                    View.OnClickListener {
                        // The bean is passed as it was at bind time; the listener must refresh the
                        // list for the button to change.
                        listener?.onFollowClick(followMember)
                    }
                )
            }

            RelationshipStatus.Relation.FOLLOWED -> {
                styleSubmitButton(holder.itemBinding.firstText, "关注")
                holder.itemBinding.firstText.setOnClickListener(
                    View.OnClickListener {
                        listener?.onFollowClick(followMember)
                    }
                )
            }

            else -> {
                styleSubmitButton(holder.itemBinding.firstText, "关注")
                holder.itemBinding.firstText.setOnClickListener(
                    View.OnClickListener {
                        listener?.onFollowClick(followMember)
                    }
                )
            }
        }
    }

    /**
     * 已关注 私信
     */
    fun styleChannelButton(view: TextView?, text: String?) {
        view?.visibility = View.VISIBLE
        // Both style helpers set visibility, background, text color and text together, so
        // switching a recycled button between the two styles leaves nothing from the other.
        view?.setBackgroundResource(R.drawable.member_focus_cannal_bg)
        view?.setTextColor(Color.parseColor("#7E7E7E")) //文字颜色
        view?.text = text
    }

    /**
     * 关注
     */
    fun styleSubmitButton(view: TextView?, text: String?) {
        view?.visibility = View.VISIBLE
        view?.setBackgroundResource(R.drawable.member_focus_sumbit_bg)
        view?.setTextColor(mContext.getResources().getColor(R.color.white)) //文字颜色
        view?.text = text
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, which keeps onBindViewHolder from being called with it.
        return followMembers?.size ?: 0
    }
}
