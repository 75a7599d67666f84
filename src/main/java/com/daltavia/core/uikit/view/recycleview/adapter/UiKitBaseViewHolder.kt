package com.daltavia.core.uikit.view.recycleview.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** 自定义 ViewHolder  */
class UiKitBaseViewHolder(itemView: View, context: Context?) :
    RecyclerView.ViewHolder(itemView)
