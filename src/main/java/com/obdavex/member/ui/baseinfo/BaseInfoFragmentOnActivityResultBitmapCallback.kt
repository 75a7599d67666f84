/*
 * Acts on the thumbnail for an accepted video. A null bitmap changes nothing and uploads nothing.
 * A non-null bitmap becomes the cover, the path is stored on the view model, both re-upload panels
 * are shown, and the upload starts.
 */
package com.obdavex.member.ui.baseinfo

import android.graphics.Bitmap
import android.view.View
import app.permission.helper.ListUtils

class BaseInfoFragmentOnActivityResultBitmapCallback(private val outer: BaseInfoFragmentOnActivityResult1)
    : Function1<Bitmap?, Unit> {

    override fun invoke(it: Bitmap?) {
        showCoverBitmap(it)
    }

    private fun showCoverBitmap(thumbnail: Bitmap?) {
        if (thumbnail != null) {
            outer.fragment.mBinding?.ivUploadVideos?.setImageBitmap(thumbnail)
            outer.fragment.mViewModel?.localVideoPath = ListUtils.safeGet(outer.list, 0) as String?
            outer.fragment.uploadVideosAgainPanels()[0]?.apply {
                visibility = View.VISIBLE
                // The first panel gets the click handler built from outer.
                setOnClickListener(ActivityResultVideoClickListener(outer))
            }
            outer.fragment.uploadVideosAgainPanels()[1]?.apply {
                visibility = View.VISIBLE
            }
            // The cover's own click listener is cleared once a video is set.
            outer.fragment.mBinding?.ivUploadVideos?.setOnClickListener(null)
            outer.fragment.mViewModel?.uploadVideo(outer.fragment.context, outer.list[0] as String)
        }
    }
}
