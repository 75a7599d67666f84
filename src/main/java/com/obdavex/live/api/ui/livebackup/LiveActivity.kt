/*
 * Launches and hosts a full-screen live room screen: the companion's startLiveActivity checks its
 * inputs, packs them into an Intent's extras and starts this activity, and onCreate reads the same
 * keys back and hands them to a LiveFragment placed in fragment_container. The ARGS_ keys are the
 * contract between the two sides, so a key renamed in one place must be renamed in both. The
 * activity registers the screen receiver in onCreate and unregisters it in onDestroy. onResume
 * reads that receiver's shared ScreenController state to post a DesktopEvent after the app comes
 * back from the background, and each lifecycle step is also reported to AsmActivityHelper.
 */
package com.obdavex.live.api.ui.livebackup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.log2.Log2
import app.util.android.isContextAlive
import app.common.event.EventBusUtils
import feature.theme.ThemeManager
import live.config.LiveConfig
import com.obdavex.feature.live.api.R
import com.obdavex.feature.live.common.data.event.DesktopEvent
import com.obdavex.feature.live.common.receiver.ScreenBroadcastReceiver
import com.obdavex.live.api.ui.live.LiveFragment
import com.daltavia.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import com.daltavia.core.common.bean.live.VideoRoom

class LiveActivity : AppCompatActivity() {
    companion object {
        const val TAG = "LiveActivity"
        private const val ARGS_COME_FROM = "come_from"
        private const val ARGS_SOURCE = "source"
        private const val ARGS_USER_TYPE = "user_type"
        private const val ARGS_VIDEO_ROOM = "video_room"
        private const val ARGS_ROOM_ID = "room_id"
        private const val ARGS_DISABLE_VIDEO = "disable_video"
        private const val ARGS_LINK_TIME = "link_time"

        fun startLiveActivity(
            context: Context?,
            comeFrom: Int?,
            source: Int?,
            userType: Int?,
            videoRoom: VideoRoom?,
            roomId: String?,
            disableVideo: Int,
            linkTime: Long?
        ) {
            LiveConfig.logger.d(
                TAG, "startLiveActivity :: " +
                        "activity is ${context?.javaClass?.name}, " +
                        "state = ${if (context == null) null else isContextAlive(context)}, " +
                        "comeFrom = $comeFrom, source = $source, usertype = $userType, " +
                        "roomId = $roomId, videoRoom = $videoRoom, " +
                        "disableVideo = $disableVideo"
            )
            // A missing videoRoom, or a null or empty roomId such as "", aborts with an error log
            // before the context is examined.
            if (videoRoom == null || TextUtils.isEmpty(roomId)) {
                LiveConfig.logger.e(TAG, "startLiveActivity fail, because videoRoom is ${videoRoom == null}, roomId = $roomId")
                return
            }
            // A null context, or one that is no longer alive, returns silently without the error
            // log above.
            if (context == null || !isContextAlive(context)) return
            val intent = Intent(context, LiveActivity::class.java)
            val args = Bundle().apply {
                // Null Int arguments are stored as 0, so onCreate cannot tell a passed 0 from an
                // absent value.
                putInt(ARGS_COME_FROM, comeFrom ?: 0)
                putInt(ARGS_SOURCE, source ?: 0)
                putInt(ARGS_USER_TYPE, userType ?: 0)
                putSerializable(ARGS_VIDEO_ROOM, videoRoom)
                putString(ARGS_ROOM_ID, roomId)
                putInt(ARGS_DISABLE_VIDEO, disableVideo)
                // With linkTime null the launch moment is stored; for example, a call made at 1000
                // ms stores 1000.
                putLong(ARGS_LINK_TIME, linkTime ?: System.currentTimeMillis())
            }
            intent.putExtras(args)
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
            // that is not an Activity, such as an application or service context.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Runs when the instance is constructed, before onCreate.
     */
    init {
        AsmActivityHelper.recordAtConstructor(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window flags are set before setContentView so the layout is drawn edge to edge under a
        // transparent status bar.
        with(window) {
            decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.fitsSystemWindows = false
            statusBarColor = Color.TRANSPARENT
            // The theme is saved from the visibility value after the flags above were added, so
            // the saved state includes the fullscreen layout flags.
            ThemeManager.saveTheme {
                systemUiVisibility = window.decorView.systemUiVisibility
                lightStatus = true
                immersive = true
                statusColor = Color.TRANSPARENT
            }
        }
        setContentView(R.layout.activity_live)
        LiveConfig.logger.d(
            TAG, "onCreate::"
        )
        val args = intent?.extras
        // An activity started without extras has nothing to show and closes, but the onCreate
        // record is still made before returning, so every onCreate path reports it.
        if (args == null) {
            this.finish()
            AsmActivityHelper.recordAtOnCreate(this)
            return
        }
        // 初始化数据
        val comeFrom = args.getInt(ARGS_COME_FROM)
        val source = args.getInt(ARGS_SOURCE)
        val userType = args.getInt(ARGS_USER_TYPE)
        val roomId = args.getString(ARGS_ROOM_ID)
        val videoRoom = args.getSerializable(ARGS_VIDEO_ROOM) as? VideoRoom
        val disableVideo = args.getInt(ARGS_DISABLE_VIDEO)
        // The current-time default applies only when the key is absent from the extras.
        val linkTime = args.getLong(ARGS_LINK_TIME, System.currentTimeMillis())
        LiveConfig.logger.d(
            TAG, "comeFrom = $comeFrom, source = $source, usertype = $userType, " +
                    "roomId = $roomId, videoRoom = $videoRoom, disableVideo = $disableVideo"
        )
        // newInstance takes source before comeFrom, which is the reverse of the order they are
        // read above.
        val fragment = LiveFragment.newInstance(
            source,
            comeFrom,
            userType,
            videoRoom,
            roomId,
            disableVideo,
            linkTime
        )
        val transition = supportFragmentManager.beginTransaction()
        transition.replace(R.id.fragment_container, fragment)
        transition.commit()
        // Registration happens only after the fragment transaction is committed, and onDestroy
        // unregisters the receiver.
        ScreenBroadcastReceiver.registerScreenReceiver(this)
        AsmActivityHelper.recordAtOnCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveConfig.logger.d(TAG, "onDestroy::")
        ScreenBroadcastReceiver.unregisterScreenReceiver(this)
        AsmActivityHelper.recordAtOnDestroy(this)
    }

    override fun onResume() {
        super.onResume()
        LiveConfig.logger.d(TAG, "onResume::")
        val controller = ScreenBroadcastReceiver.ScreenController
        // DesktopEvent(true) is posted only when the shared controller reports background, and the
        // controller's status is then set to STATUS_DEFAULT. Because the controller is shared,
        // every reader of it sees that reset.
        if (controller.isInBackground) {
            Log2.d(
                TAG,
                "onResume ::ScreenBroadcastReceiver::  gasGoBackground ::  send show DesktopEvent::"
            )
            EventBusUtils.post(DesktopEvent(true))
            controller.currentStatus = ScreenBroadcastReceiver.STATUS_DEFAULT
        }
        AsmActivityHelper.recordAtOnResume(this)
    }

    override fun onStop() {
        super.onStop()
        LiveConfig.logger.d(TAG, "onStop::")
    }

    override fun onPause() {
        super.onPause()
        AsmActivityHelper.recordAtOnPause(this)
    }
}
