/*
 * Uploads the selected avatar through the repo, showing loading for the request's duration, then
 * closes the view on success or shows the server's message on failure.
 */
package login.register.view

import login.register.LoginLogger
import login.register.data.RegisterRepo

internal class RegisterPresenter(
    private val view: RegisterView,
    private val repo: RegisterRepo
) : AvatarPresenter {

    private val TAG = RegisterPresenter::class.java.simpleName

    override fun uploadBySelect(path: String) {
        LoginLogger.logger.info(TAG, "uploadBySelect :: path = $path")
        view.setLoading(true)
        repo.uploadAvatarFile(path) { isSuccess, message ->
            LoginLogger.logger.debug(TAG, "uploadBySelect :: success = $isSuccess, message = $message")
            view.setLoading(false)
            when {
                isSuccess -> {
                    view.showMessage("上传成功")
                    view.close()
                }
                // An empty message, from a transport error or a code of 20000 or below, shows
                // nothing and keeps the view open.
                message.isNotBlank() -> {
                    view.showMessage(message)
                }
            }
        }
    }
}
