/*
 * Provides a top-bar view that stays hidden from construction until showView is called with a live
 * status. On its first call it inflates its layout and starts an SVGA animation. It then hides the
 * view or makes it visible depending on is_live. When visible, a tap routes to the live video room
 * using the status's room id.
 */
package com.quabevex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.msg.MsgManager
import app.router.Router
import com.garsavo.bean.net.MsgLiveStatusBean
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewTopTeamVideoBinding

class VideoLivingFloatView : ConstraintLayout {
    private val TAG = VideoLivingFloatView::class.java.simpleName
    private var mView: MsgViewTopTeamVideoBinding? = null
    private var showed = false

    constructor(context: Context) : super(context) {
        visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        visibility = View.GONE
    }

    private fun init() {
        // Inflates only once. Later showView calls reuse the binding and do not restart the
        // animation.
        if (mView == null) {
            mView = MsgViewTopTeamVideoBinding.bind(inflate(context, R.layout.msg_view_top_team_video, this))
            mView?.svgView?.run {
                setSvg("live_status_pink.svga")
                play()
            }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    fun showView(liveStatus: MsgLiveStatusBean) {
        MsgManager.logger.i(TAG, "showView :: liveStatus = ${liveStatus.is_live}")
        init()
        // Only an is_live equal to false hides the view. Any other value falls through and shows
        // it.
        if (liveStatus.is_live == false) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The listener is replaced on every call, so a tap always opens the room from the most
        // recent status.
        mView?.root?.setOnClickListener {
            val routeRequest = Router
                    .createRoute("/live/video_room")
                    .apply {
                        addParameter("id", liveStatus.room_id)
                        addParameter("source", "")
                    }
            routeRequest.build()
        }
    }
}
