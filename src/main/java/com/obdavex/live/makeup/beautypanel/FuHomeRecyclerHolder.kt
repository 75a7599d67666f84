package com.obdavex.live.makeup.beautypanel

import androidx.recyclerview.widget.RecyclerView
import com.faceunity.faceunitylibrary.databinding.LayoutBeautyControlRecyclerBinding

/**
 * Holds one filter row's binding so the adapter reaches its image and text directly.
 */
class FuHomeRecyclerHolder(val binding: LayoutBeautyControlRecyclerBinding) : RecyclerView.ViewHolder(binding.root)
