/*
 * Connects the avatar screen to the repository. Each action shows a loading state, makes one
 * repository call and clears that state in the callback before it updates the view. Both upload
 * paths handle their result the same way: on success they show a fixed message and close the
 * screen. On failure they show the repository's message only if it is not blank.
 */
package app.member.avatar.view

import app.member.avatar.AvatarLog
import app.member.avatar.repo.AvatarRepository

/**
 * The gender is fixed for the presenter's lifetime and is passed on every avatar list request.
 */
class AvatarPresenter(private val view: AvatarView, private val repo: AvatarRepository, private val gender: Int) {

    private val tag = AvatarPresenter::class.java.simpleName

    fun loadData(showLoading: Boolean) {
        AvatarLog.logger.info(tag, "loadData ::")
        // Showing the indicator is optional, but the callback always clears it, so a silent reload
        // also hides any indicator that is still showing.
        if (showLoading) view.setAvatarLoading(true)
        repo.getSysAvatars(gender) { list ->
            AvatarLog.logger.info(tag, "loadData :: list = $list")
            view.setAvatarLoading(false)
            view.loadAvatars(list)
        }
    }

    /**
     * Uses the general loading state, not the avatar-list one, because the upload blocks the whole
     * screen.
     */
    fun uploadSelectedAvatar(path: String) {
        AvatarLog.logger.info(tag, "uploadBySelect :: path = $path")
        view.setLoading(true)
        repo.uploadAvatarFile(path) { success, message ->
            AvatarLog.logger.debug(tag, "uploadBySelect :: success = $success, message = $message")
            view.setLoading(false)
            if (success) {
                view.showMessage("上传成功")
                view.close()
            } else if (message.isNullOrBlank().not()) {
                view.showMessage(message!!)
            }
        }
    }

    fun uploadSysAvatar(sysAvatar: String) {
        AvatarLog.logger.info(tag, "uploadSysAvatar :: sysAvatar = $sysAvatar")
        view.setLoading(true)
        repo.uploadSysAvatar(sysAvatar) { success, message ->
            AvatarLog.logger.debug(tag, "uploadSysAvatar :: success = $success, message = $message")
            view.setLoading(false)
            if (success) {
                view.showMessage("上传成功")
                view.close()
            } else if (message.isNullOrBlank().not()) {
                view.showMessage(message!!)
            }
        }
    }
}
