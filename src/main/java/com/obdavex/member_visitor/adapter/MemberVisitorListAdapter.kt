/*
 * Binds each MemberVisitorBean in the owner's list to a row showing the avatar, nickname,
 * distance, age, real-name badge, last visit time and visit count. Taps on a row or on its accost
 * button go to the constructor callbacks by position. Each bind reports an exposure to
 * VisitorTracker. The adapter never changes dataList; the owner changes it and calls
 * notifyDataSetChanged.
 */
package com.obdavex.member_visitor.adapter

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.member.common.bean.MemberVisitorBean
import com.obdavex.member_visitor.databinding.MemberItemVisitorListBinding
import app.image.load.ImageLoader
import app.member.visitor.track.VisitorTracker
import java.text.SimpleDateFormat
import java.util.Date

/**
 * dataList is read on every count and bind, so it must be the same instance the owner updates.
 */
class MemberVisitorListAdapter(
    val context: Context,
    val dataList: List<MemberVisitorBean>,
    val actionItem: (position: Int) -> Unit,
    val actionAccost: (position: Int) -> Unit
) : RecyclerView.Adapter<MemberVisitorListAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: MemberItemVisitorListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            MemberItemVisitorListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val visitor = dataList[position]
        holder.binding.apply {
            // Both listeners capture the position at bind time. They are set again on every bind,
            // so a recycled row reports its current index.
            root.setOnClickListener {
                actionItem(position)
            }
            buttonAccost.setOnClickListener {
                actionAccost(position)
            }
            ImageLoader.loadUrlInto(imageView, visitor.avatar, circleCrop = true)
            textNickname.text = visitor.nickname
            textDistance.text = visitor.location?.distance
            val ageLabel: String = visitor.age.toString()
            viewSex.text = ageLabel

            // 实名认证
            viewRealName.visibility = if (visitor.real_status == 2) VISIBLE else GONE

            // 最近访问
            bindVisitTime(visitor, textVisitorTime)
            // 访问次数
            bindVisitCount(visitor, textVisitorCount)
            // Fires on every bind, including rebinds after scrolling back or after
            // notifyDataSetChanged.
            VisitorTracker.exposeVisitor(visitor)
        }
    }

    fun bindVisitCount(bean: MemberVisitorBean, textVisitorCount: TextView) {
        // The text is the two-character prefix, then the count, then one trailing character.
        val profileStr = "访问${bean.visit_count}次"
        val visitCountText = SpannableString(profileStr)
        // Both spans cover index 2 up to 2 plus the count's digit length, making the number bold
        // and 15dp: for visit_count 12 the text is 访问12次 and the spans cover [2,4), just "12".
        visitCountText.setSpan(
            StyleSpan(BOLD),
            2,
            2 + "${bean.visit_count}".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        visitCountText.setSpan(
            AbsoluteSizeSpan(15, true),
            2,
            2 + "${bean.visit_count}".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textVisitorCount.text = visitCountText

    }

    fun bindVisitTime(bean: MemberVisitorBean, tvVisitorTime: TextView) {
        // visit_time is taken as epoch milliseconds.
        val date = Date(bean.visit_time)
        // A new formatter is made on each bind. It uses the default locale and time zone, and its
        // pattern leaves out the year.
        val format = SimpleDateFormat("MM-dd HH:mm")
        val date2Str = format.format(date)
        tvVisitorTime.text = "最近访问 $date2Str"
    }
}
