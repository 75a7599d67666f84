/*
 * Entry point for the auth feature. It holds the feature's logger and plugin list, and turns
 * reported auth errors into a blocking dialog that can send the user into verification.
 * reportError takes scene and source from a parameter map and hands them to showUnAuthDialog. That
 * dialog's positive button reloads the member before choosing a route by verify type.
 */
package feature.auth.entry

import android.app.Application
import android.content.Context
import app.auth.phone.di.authPhoneModule
import app.common.model.verify.VerifyType
import app.common.model.verify.VerifyType.FV_BIO_ONLY
import app.common.model.verify.VerifyType.RP_BIO_ONLY
import app.log2.Log2
import app.member.MemberManager
import app.navigation.NavigationManager
import app.queue.ThreadUtils.runOnMainThread
import app.router.Router
import feature.dialog.TextHintDialogs.showTextHintDialog
import com.daltavia.feature.auth.R
import com.daltavia.feature.auth.start.AuthStartFragment
import app.auth.ali.di.aliAuthModule
import common.ui.ToastUtils
import feature.auth.network.AuthNetworkPlugin
import java.lang.ref.WeakReference

object AuthEntry {
    private val TAG = ""
    val logger = Log2.createLogger("feature:auth")

    val authPlugins = listOf(
            AuthNetworkPlugin.plugin,
            aliAuthModule,
            authPhoneModule
    )

    private var isShowing = false

    fun init(context: Context, config: AuthConfig? = null) {
        logger.info(TAG, "initialize ::")
        if (context is Application) WeakReference(context) else WeakReference(context.applicationContext)
        setConfig(config)
    }

    fun setConfig(config: AuthConfig?) {
        logger.info(TAG, "setConfig :: config = $config")
    }

    fun showUnAuthDialog(error: String, scene: String?, source: Int = 0) {
        // Dialog work is posted to the main thread, which is also where the isShowing check runs.
        runOnMainThread {
            if (isShowing) {
                logger.info(TAG, "showUnAuthDialog :: isShowing, skipped")
                return@runOnMainThread
            }
            logger.info(TAG, "showUnAuthDialog :: error = $error, scene = $scene, source = $source")
            // The dialog is not cancellable, so the user must pick a button. A non-blank error
            // becomes the content text.
            val dialog = showTextHintDialog(cancellable = false) {
                setContent2(if (error.isNotBlank()) {
                    error
                } else {
                    if (error==FV_BIO_ONLY.value){
                        ""
                    }else{
                        ""
                    }
                })
                setPositiveButton("") {
                    // The member is loaded first so that the RP branch can read its current
                    // real_status.
                    MemberManager.memberStore.loadMember {
                        // Scenes other than the two bio-only types reach the empty branch and lead
                        // nowhere.
                        when (VerifyType.parse(scene)) {
                            FV_BIO_ONLY->{
                                // Scene and source go back into the route's query. For example,
                                // scene X with source 3 gives /auth/start?scene=X&source=3.
                                Router.navigate2("/auth/start?scene=$scene&source=$source")
                            }
                            RP_BIO_ONLY->{
                                // A real_status of 2 counts as already verified, as the toast
                                // says, so no verification screen opens.
                                if (it?.real_status == 2){
                                    ToastUtils.show("已经认证通过")
                                }
                                else{
                                    NavigationManager.navigateFragment(AuthStartFragment.create(RP_BIO_ONLY))
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
                negativeButton("")
                setNegativeBgResId2(R.drawable.uikit_ripple_btn_gray_obdavex)
            }
            NavigationManager.showDialog(dialog)
        }
    }

    fun reportError(code: Int, message: String? = null, params: Map<String, Any?> = mapOf()) {
        // A missing scene key gives a null scene. Source falls back to 0 when it is absent or not
        // an integer: "3" gives 3 and "x" gives 0.
        val scene = params["scene"]?.toString()
        val source = params["source"]?.toString()?.toIntOrNull() ?: 0
        showUnAuthDialog(message?:"", scene, source)
    }

    class AuthConfig{

    }
}
