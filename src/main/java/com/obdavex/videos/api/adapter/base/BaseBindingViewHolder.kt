package com.obdavex.videos.api.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder的基类
 */
class BaseBindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
