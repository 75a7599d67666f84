/*
 * A custom row view that inflates its layout into itself and then shows or hides each child view.
 * It can be filled from XML attributes or from the public setters. Every setter reaches the
 * children through mBinding, which the constructors set by calling initView. showImages reuses the
 * value text in a highlighted style and fills a horizontal strip of overlapping images. Taps on
 * that strip are forwarded to the row's own click handling.
 */
package com.obdavex.member.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.uikit.DimenUtil
import app.util.parse.isNullish
import com.obdavex.member.common.R
import com.obdavex.member.common.databinding.MemberLayoutItemImagesBinding
import com.obdavex.member.common.databinding.MemberMineItemBinding

/**
 * 我的页面信息组件
 */
class ItemInfoView : ConstraintLayout {

    /**
     * The binding is only null before initView runs, and every setter uses safe calls, so a null
     * binding makes them do nothing.
     */
    private var mBinding: MemberMineItemBinding? = null

    /**
     * Without attributes no setter runs, so every child keeps the visibility and content the
     * layout declares.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Each call inflates the layout again and attaches it to this view, and mBinding then points
     * at the newest copy.
     */
    fun initView(context: Context, attrs: AttributeSet? = null) {
        // Inflation uses the view's own context, while the context parameter is only used to read
        // the styled attributes.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.member_mine_item, this, true)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ItemInfoView)
            // When item_src is missing, the drawable is null and showIcon hides the icon.
            showIcon(typedArray.getDrawable(R.styleable.ItemInfoView_item_src))

            showItemName(typedArray.getText(R.styleable.ItemInfoView_item_text)?.toString())
            // When item_info is missing, the text is null and the info text is set to GONE.
            showValueTips(typedArray.getText(R.styleable.ItemInfoView_item_info)?.toString())
            showLine(typedArray.getBoolean(R.styleable.ItemInfoView_item_line, false))
            showRedDot(typedArray.getBoolean(R.styleable.ItemInfoView_item_reddot, false))
            // The arrow defaults to shown, while the line, red dot and check box default to
            // hidden.
            showArrow(typedArray.getBoolean(R.styleable.ItemInfoView_item_arrow, true))
            showCheck(typedArray.getBoolean(R.styleable.ItemInfoView_item_check, false))
            // The typed array must be recycled after the last read and must not be used after this
            // call.
            typedArray.recycle()
        }
    }

    /**
     * 设置图标
     */
    fun showIcon(icon: Drawable?) {
        // A null icon uses GONE, so the icon gives up its space in the layout.
        if (icon != null) {
            mBinding?.iconImage?.visibility = View.VISIBLE
            mBinding?.iconImage?.setImageDrawable(icon)
        } else {
            mBinding?.iconImage?.visibility = View.GONE
        }
    }

    /**
     * 设置item名称
     */
    fun showItemName(name: String?) {
        mBinding?.itemNameText?.text = name
    }

    /**
     * 是否显示小红点
     */
    fun showRedDot(isShow: Boolean) {
        mBinding?.redDotView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 是否显示底部线
     */
    fun showLine(isShow: Boolean) {
        mBinding?.lineView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 是否显示下一页箭头
     */
    fun showArrow(isShow: Boolean) {
        // Unlike the other toggles, the arrow uses INVISIBLE, so it keeps its space when hidden.
        mBinding?.arrowImage?.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 显示选择按钮
     */
    fun showCheck(show: Boolean) {
        mBinding?.checkBox?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置choose选择
     */
    fun check(check: Boolean) {
        // Changing the checked state fires the listener installed by addCheckListener.
        mBinding?.checkBox?.isChecked = check
    }

    /**
     * 添加选择按钮监听
     */
    fun addCheckListener(listener: ((CompoundButton, Boolean) -> Unit)? = null) {
        // A null listener still installs a wrapper, which replaces any earlier listener and then
        // does nothing.
        mBinding?.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.invoke(buttonView, isChecked)
        }
    }

    /**
     * 获取设置值文本
     */
    fun getValue(): String {
        // showValueTips(null) hides the text without clearing it, so this still returns the last
        // value that was set.
        return mBinding?.infoText?.text?.toString() ?: ""
    }

    /**
     * 设置右侧文本提示
     */
    fun showValueTips(text: String?, isChecked: Boolean? = false) {
        // Only null hides the text, so an empty string leaves a visible but empty view.
        if (text == null) {
            mBinding?.infoText?.visibility = View.GONE
        } else {
            mBinding?.infoText?.visibility = View.VISIBLE
            mBinding?.infoText?.text = text
            // A null isChecked is treated the same as false and gets the second colour.
            mBinding?.infoText?.setTextColor(if (isChecked == true) Color.parseColor("#8A8A8A") else Color.parseColor("#C2C2C2"))
        }
    }

    fun showImages(value: String?, images: List<String>?) {
        if (!value.isNullish()) {
            mBinding?.infoText?.run {
                visibility = View.VISIBLE
                text = value
                setTextColor(Color.parseColor("#FF6B78"))
                // The bold typeface stays set, because showValueTips later changes the colour but
                // never the typeface.
                typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            mBinding?.infoText?.run {
                // The text is cleared here, so getValue returns an empty string afterwards.
                text = ""
                visibility = View.GONE
            }
        }
        // A new adapter is built on every call. A tap on any image is passed on as a click on the
        // row: to the listener set by setClickListener, or else to this whole view.
        if (!images.isNullOrEmpty()) {
            mBinding?.recyclerView?.run {
                visibility = View.VISIBLE
                val adapter = ImagesAdapter(context, images) {
                    if (mBinding?.rootLayout?.hasOnClickListeners() == true) mBinding?.rootLayout?.performClick() else this@ItemInfoView.performClick()
                }
                this.adapter = adapter
                // With reverseLayout set to true, item 0 sits at the end and the last image sits
                // at the start edge, which is why the last image is the one without a negative
                // margin.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
            }
        } else {
            mBinding?.recyclerView?.visibility = View.GONE
        }
    }

    /**
     * 设置点击
     */
    fun setClickListener(clickListener: OnClickListener) {
        mBinding?.rootLayout?.setOnClickListener(clickListener)
    }

    /**
     * A null list is treated as empty.
     */
    class ImagesAdapter(
        val context: Context,
        val images: List<String>?,
        val action: () -> Unit
    ) : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = MemberLayoutItemImagesBinding.inflate(LayoutInflater.from(context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.binding.run {
                // The position is always below getItemCount, so get stays in range.
                ImageLoader.loadUrlInto(this.imageView, images?.get(position))
                // The margin is applied on every bind because views are recycled. Setting 0 for
                // the last item resets a margin left over from an earlier position.
                applyItemMargin(root, position)
                root.setOnClickListener {
                    action.invoke()
                }
            }
        }

        override fun getItemCount(): Int {
            return images?.size ?: 0
        }

        fun applyItemMargin(layout: FrameLayout, position: Int) {
            val imagesCount = images?.size ?: 0
            // With one image or none, the layout's own margin is left untouched.
            if (imagesCount <= 1) {
                return
            }
            // For example, with 3 images, positions 0 and 1 get a start margin of -12dp and
            // overlap their neighbour, while position 2 gets 0.
            val dx = if (position >= imagesCount - 1) {
                0
            } else {
                -DimenUtil.dp(12f)
            }
            val lp = layout.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.marginStart = dx
            }
            // Reassigning the params asks for a new layout, so the changed margin takes effect.
            layout.layoutParams = lp
        }
    }

    class ItemViewHolder(val binding: MemberLayoutItemImagesBinding) : RecyclerView.ViewHolder(binding.root)
}
