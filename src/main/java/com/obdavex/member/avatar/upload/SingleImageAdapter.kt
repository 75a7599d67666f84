/*
 * Shows a list of (view type, string) pairs, where avatar rows load their string as an image and
 * the selector row shows a fixed photo-picker icon. One selection is kept in selectedIndex.
 * Tapping a bound avatar calls select(), which moves the highlight by rebinding the old and new
 * rows and reports the chosen string to the image-selected listener. Tapping the selector row only
 * runs the selector listener. Both listeners are read when a click happens, so they can be set
 * after rows are bound.
 */
package com.obdavex.member.avatar.upload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import com.obdavex.member.avatar.R
import com.obdavex.member.avatar.databinding.MemberItemSysAvatarBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import common.ui.ToastUtils
import java.util.concurrent.atomic.AtomicInteger

class SingleImageAdapter(data: List<Pair<Int, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val TYPE_SELECTOR = 1
        val TYPE_AVATAR = 0
    }

    private val items: List<Pair<Int, String>> = data

    /**
     * Returns null when nothing is selected, because getOrNull(-1) gives null.
     */
    fun getSelectedUrl(): String? =
        items.getOrNull(selectedIndex.get())?.second

    /**
     * A value of -1 means no row is selected yet.
     */
    private var selectedIndex = AtomicInteger(-1)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The pair's first value is the view type, so any value other than TYPE_SELECTOR later
        // builds an AvatarHolder.
        return items[position].first
    }

    fun select(index: Int) {
        // Selecting the same row again returns early, so the listener does not fire twice.
        if (selectedIndex.get() == index) return
        val oldIndex = selectedIndex.get()
        selectedIndex.set(index)
        // Rebinds both rows so the overlay moves. For example, going from 2 to 5 rebinds rows 2
        // and 5.
        notifyItemChanged(oldIndex)
        notifyItemChanged(index)
        // An index with no item reports an empty string.
        imageSelectedListener?.invoke(items.getOrNull(index)?.second ?: "")
    }

    private var selectorClickListener: (() -> Unit)? = null

    fun setOnSelectorClickListener(listener: () -> Unit) {
        selectorClickListener = listener
    }

    private var imageSelectedListener: ((String) -> Unit)? = null

    fun setOnImageSelectedListener(listener: (String) -> Unit) {
        imageSelectedListener = listener
    }

    /**
     * Selector rows are not AvatarHolder, so binding skips them. Their look is set once, in
     * SelectorHolder's init.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position].second
        if (holder is AvatarHolder) {
            holder.binding.avatarIv.let {
                // The tag keeps the bound string, so the click handler checks the value this view
                // currently shows.
                it.tag = data
                ImageLoader.loadUrlInto(
                    it, data, R.drawable.mine_shape_img_holder, true
                )
            }
            holder.binding.avatarSelectView.let {
                // The selected row shows the overlay at full opacity. Every other avatar is dimmed
                // to 0.75.
                if (selectedIndex.get() == position) {
                    it.visibility = View.VISIBLE
                    holder.binding.avatarIv.alpha = 1f
                } else {
                    it.visibility = View.GONE
                    holder.binding.avatarIv.alpha = 0.75f
                }
            }
            holder.binding.avatarIv.setOnClickListener {
                val imageTag = it.tag
                if (imageTag is String && imageTag.isNotBlank()) {
                    // Uses the position captured at bind time.
                    select(position)
                } else {
                    ToastUtils.show("图片资源错误")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Both view types inflate the same layout. The type only decides which holder class wraps it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MemberItemSysAvatarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run {
            return if (viewType == TYPE_SELECTOR) SelectorHolder(this)
            else AvatarHolder(this)
        }
    }

    /**
     * Inner, so its click handler can reach the adapter's selectorClickListener.
     */
    inner class SelectorHolder(val binding: MemberItemSysAvatarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.avatarSelectView.visibility = View.GONE
            binding.avatarIv.setImageResource(R.drawable.avatar_ic_select_photo)
            binding.avatarIv.setOnClickListener {
                selectorClickListener?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Carries no state of its own. onBindViewHolder fills it in every time.
     */
    class AvatarHolder(val binding: MemberItemSysAvatarBinding) :
        RecyclerView.ViewHolder(binding.root)

}
