/*
 * Holds the view binding of one filter row, so the adapter reaches its image and text views
 * directly.
 */
package com.obdavex.live.makeup.beautypanel

import androidx.recyclerview.widget.RecyclerView
import com.obdavex.feature.live.makeup.databinding.LiveLayoutBeautyControlRecyclerBinding

class FuHomeRecyclerHolder(val binding: LiveLayoutBeautyControlRecyclerBinding) : RecyclerView.ViewHolder(binding.root)
