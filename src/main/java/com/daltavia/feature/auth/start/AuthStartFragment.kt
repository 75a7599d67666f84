/*
 * Runs an identity verification flow through an AuthPresenter, and implements AuthView so the
 * presenter can toggle loading, report errors and close the screen. The scene, parsed from
 * authSceneValue, picks the path. For RP_BIO_ONLY, an embedded AuthInputFragment collects the name
 * and id, and auth starts only when they are submitted. Any other scene starts auth as soon as the
 * view is built, and again on each start-button tap. The back image cancels the presenter, while a
 * system back cancels with true and then exits.
 */
package com.daltavia.feature.auth.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.log2.Logger
import app.util.android.isFragmentAlive
import app.common.model.verify.VerifyType
import app.router.Router
import auth.data.service.AuthService2
import auth.presenter.AuthPresenter
import auth.presenter.AuthView
import com.obdavex.member.common.view.NavigatorBackUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.auth.R
import com.daltavia.feature.auth.databinding.AuthApiFragmentAuthStartBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal class AuthStartFragment : BaseFragment(), AuthView {

    companion object {
        @JvmOverloads
        fun create(
            scene: VerifyType,
            source: Int = 0
        ): AuthStartFragment {
            val fragment = AuthStartFragment()
            val args = Bundle().apply {
                putString(Router.originKey("scene"), scene.value)
                putString(Router.originKey("source"), source.toString())
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: AuthApiFragmentAuthStartBinding? = null

    var authServiceTypeValue: String? = null
    /**
     * Re-parsed on every read, so a change to authServiceTypeValue takes effect on the next
     * startAuth call.
     */
    private val authServiceType: AuthService2
        get() = AuthService2.parse(authServiceTypeValue)

    /**
     * Defaults to FV_BIO_ONLY, which takes the immediate-start path rather than the input form.
     */
    var authSceneValue = VerifyType.FV_BIO_ONLY.value
    private val authScene: VerifyType
        get() = VerifyType.parse(authSceneValue)

    var source = 0

    private val binding: AuthApiFragmentAuthStartBinding
        get() = _binding!!

    private val TAG = AuthStartFragment::class.java.simpleName

    // The presenter is created with the host activity and this fragment as its view
    val presenter by inject<AuthPresenter>(parameters = {
        parametersOf(requireActivity(), this)
    })

    val logger by inject<Logger>()

    var face: Boolean = true

    /**
     * Forwarded to AuthInputFragment. The empty default is blank there, so the layout's own tip
     * stays.
     */
    var authTip: String? = ""

    var buttonText: String? = ""

    private fun initView() {
        logger.info(TAG, "initView ::")

        binding.backImage.setOnClickListener {
            logger.info(TAG, "initView :: click back")
            presenter.cancel()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Only RP_BIO_ONLY shows the input form, and auth then waits for the user's submission.
        if (authScene == VerifyType.RP_BIO_ONLY) {
            logger.info(TAG, "initView :: display input UI")
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                R.id.input_container,
                AuthInputFragment.newInstance(authTip, buttonText, object : AuthInputFragment.InputCallback {
                    override fun onInfoSubmitted(
                        realName: String,
                        idCardNo: String
                    ) {
                        logger.info(TAG, "initView :: start auth with real name and id card number")
                        // The callback forwards the validated real name and id number unchanged,
                        // together with this fragment's scene, service type and source.
                        presenter.startAuth(authScene, authServiceType, realName, idCardNo, source)
                    }
                }),
                "input"
            )
            transaction.commit()
        } else {
            logger.info(TAG, "initView :: start auth")
            // Auth starts right away. The start button lets the user start it again, for example
            // after an error.
            presenter.startAuth(authScene, authServiceType, source = source)

            binding.startButton.setOnClickListener {
                presenter.startAuth(authScene, authServiceType, source = source)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Both outcomes pop back, and success only appears in the log when the fragment is no longer
     * alive.
     */
    override fun exit(success: Boolean) {
        if (isFragmentAlive(this)) {
            NavigatorBackUtil.safePopBack(this)
        } else {
            logger.warn(TAG, "exit :: success = $success, fragment maybe destroyed already")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logger.verbose(
            TAG,
            "onCreateView :: serviceType = $authServiceType, scene = $authScene, source = $source, " +
                    "authTip = $authTip, buttonText = $buttonText"
        )

        // Because _binding is never cleared here, a recreated view reuses the first root.
        // initView, and with it any immediate startAuth, therefore runs once per fragment
        // instance.
        if (_binding == null) {
            _binding = AuthApiFragmentAuthStartBinding.inflate(layoutInflater)
            initView()
        }

        // The back listener is registered again on every onCreateView call.
        setOnBackListener {
            presenter.cancel(true)
            exit(false)
        }

        return _binding?.root
    }

    override fun setError(show: Boolean) {
        logger.verbose(TAG, "showError :: show = $show")

        // In RP_BIO_ONLY an error leaves the screen open with the input form, while other scenes
        // close it.
        if (show && authScene != VerifyType.RP_BIO_ONLY) {
            exit(false)
        }
    }

    override fun setLoading(show: Boolean) {
        logger.verbose(TAG, "setLoading :: show = $show")
        // The start group is visible exactly while the presenter reports loading.
        binding.startGroup.isVisible = show
    }
}
