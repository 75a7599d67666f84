/*
 * Holds the header row of BaseBindingAdapter. The Factory inflates whatever layout resource the
 * adapter passes, and the adapter calls bindType, setClickListener and bindClickListener on every
 * bind. The two open bind methods do nothing here, leaving header content and clicks to
 * subclasses.
 */
package com.obdavex.videos.api.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 头部item的ViewHolder
 */
open class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * companion object中一般放着可以被外部（例如HeaderHolder.Factory）调用的方法
     */
    companion object Factory {
        fun create(context: Context, parent: ViewGroup, layoutRes: Int): HeaderHolder {
            val view = LayoutInflater.from(context).inflate(
                    layoutRes,
                    parent,
                    false)
            return HeaderHolder(view)
        }
    }

    /**
     * Header的点击事件监听器
     */
    private var clickListener: ((Int, Any?) -> Unit)? = null
    /**
     * 为Header设置点击事件监听器
     */
    fun setClickListener(listener: ((Int, Any?) -> Unit)?) {
        // Replaces any earlier listener; passing null clears it.
        clickListener = listener
    }

    /**
     * 绑定数据
     * @param type data的分类
     */
    open fun bindType(type: String) = Unit

    /**
     * 绑定点击
     * @param listener 点击事件监听器
     */
    open fun bindClickListener(listener: View.OnClickListener?) = Unit
}
