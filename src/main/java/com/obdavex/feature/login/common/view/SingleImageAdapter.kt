/*
 * Supplies a near-endless list in which each row shows the same drawable, for
 * GalleryBackgroundView to scroll through.
 */
package com.obdavex.feature.login.common.view

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.feature.login.common.databinding.LoginItemGalleryItemBinding

/**
 * 单图片布局
 */
class SingleImageAdapter(var drawable: Drawable?) : RecyclerView.Adapter<SingleImageAdapter.ImageHolder>() {

    /**
     * Integer.MAX_VALUE rows let the scroll run without looping back.
     */
    override fun getItemCount() = Integer.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageHolder(LoginItemGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Left empty because every row looks the same; a recycled holder keeps its image.
     */
    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
    }

    /**
     * Inner class so that it can read the adapter's drawable; the image is set once, when the
     * holder is created, so a later change to drawable reaches only holders made after it.
     */
    inner class ImageHolder(binding: LoginItemGalleryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.backgroundIv.setImageDrawable(drawable)
        }

    }
}
