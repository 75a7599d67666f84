/*
 * Checks a picked video's duration, given in milliseconds, before it is used. A null or
 * out-of-range value only shows a toast. Otherwise a thumbnail is requested for the first entry of
 * list, and this object goes to the bitmap callback so that callback can reach the fragment and
 * list.
 */
package com.obdavex.member.ui.baseinfo

import app.member.config.MemberLog
import app.video.thumb.VideoThumbnails
import common.ui.ToastUtils

class BaseInfoFragmentOnActivityResult1(val fragment: BaseInfoFragment,
                                        val list: List<Any>)
    : Function1<Long?, Unit> {

    override fun invoke(it: Long?) {
        checkVideoDuration(it)
    }

    private fun checkVideoDuration(it: Long?) {
        MemberLog.logger.d("BaseInfoFragment", "getVideoDuration :: duration = $it")
        // Only videos of at least 5 seconds and shorter than 16 seconds are accepted
        if (it == null || it < 5 * 1000 || it >= 16000) {
            ToastUtils.show("视频长度不符合要求，请重新选择~")
        } else {
            // list[0] must be a String path, or the cast throws. A 10000 ms duration passes the
            // check above and reaches this call.
            VideoThumbnails.getVideoThumbnail(list[0] as String,
                    BaseInfoFragmentOnActivityResultBitmapCallback(this))
        }
    }
}
