/*
 * Event model carrying one video card, which may be null.
 */
package app.video.card

import app.common.event.EventBaseModel
import com.obdavex.videos.common.bean.VideoCardItemBean

class VideoCardEvent(val card: VideoCardItemBean?) : EventBaseModel()
