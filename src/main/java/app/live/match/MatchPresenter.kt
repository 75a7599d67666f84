/*
 * Drives the matching screen by combining permission checks, a looping background sound, the match
 * service and an entry dialog. startMatch builds a fresh player and then takes one of three paths:
 * if the service already runs, it resumes searching; on the first call, it asks for microphone and
 * camera permission; once permission is known, it just plays the sound. After a grant, an
 * automatic dialog limited to once per day decides when the service starts, and if no dialog
 * appears, the service and sound start at once. Every playback change is reported to the host.
 */
package app.live.match

import android.net.Uri
import app.common.event.EventBusUtils
import app.player.state.PlaybackState
import app.msg.player.PlayerController
import app.navigation.NavigationManager
import app.permission.helper.DateUtils
import app.permission.helper.PermissionHelper
import app.router.Router
import com.obdavex.feature.live.common.data.event.MatchStateEvent
import com.obdavex.live.api.ui.match.MatchDialog
import com.obdavex.live.api.ui.match.MatchLiveFragment
import com.obdavex.live.api.ui.match.MatchLiveService
import live.config.LiveConfig
import permission.module.CameraMatchPermission
import permission.module.RecordAudioPermission
import storage.kv.KvStore

class MatchPresenter(var host: MatchHost?) : MatchPlayer {
    private val TAG = MatchPresenter::class.java.simpleName
    /**
     * Storage key holding the date of the last automatic dialog; it is compared with
     * DateUtils.today() to allow one such dialog per day.
     */
    private val SHOW_KEY = "MATCH_LIVE_DIALOG_SHOW"
    /**
     * Kept only so that showMatchDialog with isShow false can dismiss the last dialog; it is never
     * cleared.
     */
    private var matchDialog: MatchDialog? = null
    /**
     * Cached per presenter; a denial leaves it false, so the next startMatch asks for permission
     * again.
     */
    private var permissionGranted = false
    private var playerController: PlayerController? = null
    /**
     * Read by isPlaying and passed to host.showPlayState after every state change.
     */
    private var playing = false

    override fun startMatch() {
        // The old player is released before being replaced, so only one exists at a time; with no
        // host fragment the new controller gets a null context.
        playerController?.release()
        playerController = PlayerController(host?.getFragment()?.requireContext())
        // When the service is already running, listeners are told matching is searching and the
        // sound restarts, with no permission request.
        if (MatchLiveService.isRunning) {
            EventBusUtils.post(MatchStateEvent(MatchStateEvent.MatchState.MATCH_STATUS_SEARCHING))
            changeState(PlaybackState.Start)
        } else if (!permissionGranted) {
            // The result arrives later in the callback, and only a grant continues into
            // handleGrantedPermission.
            PermissionHelper.requestModulePermissions(
                host?.getFragment()?.requireActivity(),
                arrayOf(RecordAudioPermission.VoiceChat, CameraMatchPermission.VideoMatch)
            ) { granted, _ ->
                permissionGranted = granted
                if (granted) {
                    handleGrantedPermission()
                }
            }
        } else {
            // Permission was granted earlier in this presenter, so only the sound starts here, not
            // the service.
            changeState(PlaybackState.Start)
        }

        // Built on every call, whichever branch ran and before any permission result arrives.
        val route = Router.build("/pay/sensors_scene/update")
        route.addParameter("scene", "video")
        route.addParameter("event", "video_match")
        route.build()
    }

    override fun changeState(state: PlaybackState) {
        when(state){
            // Loads the background sound into the current controller; if the controller is null,
            // only the playing flag changes.
            PlaybackState.Start -> {
                playerController?.repeatMode = 1
                playerController?.setUri(Uri.parse("http://img.app.example/uploads/tuiguang/image/2022-02-27/live_match_bg.mp3"))
                playerController?.prepare()
                playing = true
            }
            PlaybackState.Pause -> {
                playerController?.pause()
                playing = false
            }
            PlaybackState.Resume -> {
                playerController?.resume()
                playing = true
            }
            // Stop releases the controller, and only startMatch creates a new one.
            PlaybackState.Stop -> {
                playerController?.release()
                playing = false
            }
        }
        // Every branch reaches this line, so the host sees the flag even when no controller
        // exists.
        host?.showPlayState(playing)
    }

    override fun isPlaying(): Boolean = playing

    override fun startService() {
        // The host's source is stored on the service before navigation, falling back to 2 when
        // there is no host.
        MatchLiveService.comeFrom = host?.getComefrom() ?: 2
        Router.navigate("/live/match_service/start")
    }

    override fun stopService() {
        Router.navigate("/live/match_service/stop")
    }

    /**
     * Returns whether a dialog was shown; handleGrantedPermission starts the service itself when
     * this returns false.
     */
    override fun showMatchDialog(isClick: Boolean, isShow: Boolean): Boolean{
        LiveConfig.logger.info(TAG, "showMathDialog:: isClick=$isClick, isShow=$isShow")
        if(isShow){
            var showDialog = false
            if(isClick) {
                showDialog = true
            }else{
                // 系统自动触发时每天最多弹一次
                val dialogShow = KvStore.getPrimaryStore().getString(SHOW_KEY)
                // Example: if the stored date is yesterday, the dialog shows and today is saved
                // before the user answers, so a second automatic call the same day returns false.
                if(DateUtils.today() != dialogShow){
                    showDialog = true
                    KvStore.getPrimaryStore().putString(SHOW_KEY, DateUtils.today())
                }
            }

            if(showDialog){
                // Only automatic dialogs act on the answer: confirm starts the service but not the
                // sound, and cancel finishes the host only when the match fragment is on top;
                // clicked dialogs ignore both answers.
                val dialog = MatchDialog { confirm, _ ->
                            if (confirm) {
                                if (!isClick) {
                                    startService()
                                }
                            } else {
                                if (!isClick) {
                                    val topFragment = NavigationManager.getCurrentFragment()
                                    if(topFragment?.tag == MatchLiveFragment::class.java.name)
                                        host?.finish()
                                }
                            }
                        }
                LiveConfig.logger.info(TAG, "showMathDialog:: show dialog")
                matchDialog = dialog
                NavigationManager.showDialog(dialog, host?.getChildFragmentManager())
            }
            return showDialog
        }else{
            // Hiding dismisses only the last stored dialog, allowing state loss, and always
            // returns false.
            matchDialog?.dismissAllowingStateLoss()
            return false
        }
    }

    /**
     * Reached only after a grant; if the dialog showed, the service waits for the user to confirm.
     */
    private fun handleGrantedPermission(){
        LiveConfig.logger.info(TAG, "grantedPermission:: ")
        if (!showMatchDialog(isClick = false, isShow = true)) {
            LiveConfig.logger.debug(TAG, " grantedPermission ::")
            startService()
            changeState(PlaybackState.Start)
        }
    }

    /**
     * Releases only the player; the service keeps running and the host reference stays set.
     */
    override fun release(){
        playerController?.release()
    }
}
