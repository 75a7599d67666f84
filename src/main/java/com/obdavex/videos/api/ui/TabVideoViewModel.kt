/*
 * Keeps the paged list of video cards and the card picked for a live request. loadVideos fills
 * videoList from VideoListLoader for the current page on the main thread, updating emptyState and
 * hasMore. clickVideoAt requests a live session for one card and publishes that card through
 * selectedVideo when the request reports success.
 */
package com.obdavex.videos.api.ui

import androidx.databinding.ObservableArrayList
import app.live.repository.LiveRepository
import app.permission.helper.ListUtils
import app.queue.ThreadUtils
import app.video.list.VideoListLoader
import app.videos.VideoLogger
import com.obdavex.member.common.base.BaseViewModel
import com.obdavex.videos.api.beans.WrapVideoList
import com.obdavex.videos.common.bean.VideoCardItemBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

class TabVideoViewModel : BaseViewModel() {
    var page: Int = 1
    var hasMore: Boolean = true
    var emptyState: WrapLivedata<Boolean?> = WrapLivedata()
    val videoList = ObservableArrayList<VideoCardItemBean>()
    var selectedVideo: WrapLivedata<VideoCardItemBean> = WrapLivedata()

    override fun logOnDestroy() {
        super.logOnDestroy()
        emptyState.value = null
        selectedVideo.value = null
    }

    override fun logOnResume() {
        super.logOnResume()
    }

    var lastRequestTime = 0L

    fun clickVideoAt(position: Int) {
        val video = ListUtils.safeGet(videoList, position) ?: return
        // The timestamp is taken before the id check, so it changes even when no request is sent;
        // its string form is the first argument to reqLive.
        lastRequestTime = System.currentTimeMillis()
        if (video.id == null) {
            return
        }
        LiveRepository.reqLive(lastRequestTime.toString(), 1, 0, 3, video.id) { paySuccess, data ->
            if (paySuccess) {
                selectedVideo.value = video
            }
        }
    }


    fun loadVideos() {
        VideoLogger.d(TAG, "reqDatas:: page = $page")
        // page is only read here; this method never advances it.
        VideoListLoader.fetchVideoList(page) { success, data ->
            VideoLogger.d(TAG, "reqDatas:: reqVideoList:: response :: success = ${success}")
            if (success) {
                ThreadUtils.runOnMainThread {
                    if (page == 1) {
                        videoList.clear()
                        hasMore = true
                    }
                    // hasMore ends false unless this response holds at least 10 rooms (10 gives
                    // true, 9 gives false). A failed request leaves all state untouched.
                    hasMore = false
                    if (data?.room_list.isNullOrEmpty()) {
                        if (page == 1) {
                            // An empty result past page 1 leaves emptyState as it was.
                            emptyState.value = true
                        }
                    } else {
                        emptyState.value = false
                        for (video in data!!.room_list!!) {
                            // Cards equal to one already in videoList are skipped, so overlapping
                            // pages add no duplicates.
                            if (!videoList.contains(video)) {
                                videoList.add(video)
                            }
                        }
                        hasMore = data.room_list!!.size >= 10
                    }
                }
            }
        }
    }

}
