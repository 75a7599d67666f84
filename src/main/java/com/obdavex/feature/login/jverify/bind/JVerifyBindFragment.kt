/*
 * Page that binds an account by carrier one-tap verification. It shows the carrier brand and
 * securityNum from JVerifyManager's result, together with three terms links. The bind button
 * checks the terms box: if it is unticked, a terms dialog opens first, and agreeing there runs the
 * bind. The bind asks the presenter for an AUTH_BIND login with the auth id. The presenter answers
 * through loginResult or jVerifyLoginFail, which hide the loading view and pass the outcome to the
 * LoginCallback listener.
 */
package com.obdavex.feature.login.jverify.bind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.navigation.NavigationManager
import app.router.Router
import login.common.LoginCallback
import login.common.analytics.LoginEventReporter
import com.obdavex.feature.login.api.guide.LoginGuideFragment
import com.obdavex.feature.login.common.bean.LoginBean
import com.obdavex.feature.login.common.privacy.PrivacyGrantRequestDialog
import login.common.type.LoginAction
import login.common.type.LoginType
import login.jverify.LoginJVerifyLogger
import com.obdavex.feature.login.jverify.bean.JVerifyResultBean
import com.obdavex.feature.login.jverify.databinding.JverifyFragmentBindBinding
import login.jverify.presenter.JVerifyContract
import login.jverify.presenter.JVerifyLoginPresenter
import login.jverify.verify.JVerifyManager
import feature.config.ConfigManager
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView

/**
 *授权绑定页面
 */
class JVerifyBindFragment : BaseImmersiveFragment(), JVerifyContract.View {
    private val TAG = JVerifyBindFragment::class.java.simpleName

    private var listener: LoginCallback? = null

    companion object {
        private const val PARAM_AUTH_ID = "param_auth_id"

        @JvmStatic
        fun newInstance(listener: LoginCallback, authId: String): JVerifyBindFragment {
            // Only authId goes into the arguments Bundle. listener lives in a field; an instance
            // the system makes again takes the login guide's in onCreate.
            return JVerifyBindFragment().apply {
                this.listener = listener
                val arguments = Bundle()
                arguments.putString(PARAM_AUTH_ID, authId)
                this.arguments = arguments
            }
        }
    }

    /**
     * Inflated once in onCreateView and then reused; binding throws IllegalStateException if it is
     * read while this is null.
     */
    private var _binding: JverifyFragmentBindBinding? = null
    private val binding get() = checkNotNull(_binding)

    /**
     * Made with this page as its view, so results come back through loginResult and
     * jVerifyLoginFail.
     */
    private var presenter: JVerifyContract.Presenter = JVerifyLoginPresenter(this)
    /**
     * This is read once when the fragment is constructed. allTerms is built from it at the same
     * moment, so later changes to JVerifyManager.getResult() are not shown.
     */
    private var resultBean: JVerifyResultBean? = JVerifyManager.getResult()
    /**
     * Page name sent with every click report from this page.
     */
    private var pageTitle = "wechat_login_page"
    //协议的
    private val allTerms = linkedSetOf(
        UiKitHrefTextView.Href("《用户服务协议》", ConfigManager.getConstantConfig().privacyConstant.serviceAgreement),
        UiKitHrefTextView.Href("《用户隐私政策》", ConfigManager.getConstantConfig().privacyConstant.privacyAgreement),
        UiKitHrefTextView.Href("《${resultBean?.vendor?.termName}》", resultBean?.vendor?.url ?: "")
    )

    /**
     * Auth id from the arguments, or empty when none was given; it goes to the presenter and to
     * onFallback.
     */
    private var mAuthId = ""
    /**
     * Stops a second terms dialog from opening while one is up; onGrantExit clears it on either
     * choice.
     */
    private var isShowingGrantRequestDialog = false

    /** The one-tap bind the bind button asks for. */
    private val bind: () -> Unit = {
        presenter.jVerifyLogin(LoginAction.AUTH_BIND, mAuthId)
        //显示加载操作
        binding.loadingView.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, this page has no listener; the login guide that opened it has.
        if (listener == null) listener = (parentFragmentManager.findFragmentByTag(LoginGuideFragment::class.java.name) as? LoginGuideFragment)?.listener
        // A terms dialog restored with this page has none either; agreeing in it binds, as the tap that opened it.
        childFragmentManager.fragments.filterIsInstance<PrivacyGrantRequestDialog>().forEach { it.setOnExitListener(onGrantExit(bind)) }
        // A missing argument leaves mAuthId as an empty string rather than null.
        arguments?.getString(PARAM_AUTH_ID).let {
            mAuthId = it ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setLightStatus(true)

        // The view and its listeners are built only on the first call; later calls return the same
        // root.
        if (_binding == null) {
            _binding = JverifyFragmentBindBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
        // Keys start with a literal "$"; the event is sent only when a SensorsTracker service is
        // found.
        val event = TrackEvent("obdavex_page_view")
        event.put("\$is_login_id",false)
        event.put("\$title","wechat_login_page")
        Analytics.findService(SensorsTracker::class.java)?.track(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Deferred with post so that it runs after onViewCreated returns; with viewLifecycleOwner
        // the background plays and pauses along with this page's view.
        requireView().post {
            binding.rootBackground.bind(this.viewLifecycleOwner)
        }
    }

    private fun initView() {
        LoginJVerifyLogger.logger.info(TAG, "initView ::")

        //绑定
        binding.bindButton.setOnClickListener {
            // The click is reported whether the bind runs now or waits for the dialog.
            afterPrivacy(bind)
            LoginEventReporter.reportClick(pageTitle,"quick_login")
        }
        //其他登陆方式
        binding.otherButton.setOnClickListener {
            // Hands off to other login ways with the same action and auth id that jVerifyLoginFail
            // uses.
            listener?.onFallback(LoginAction.AUTH_BIND, mAuthId)
            LoginEventReporter.reportClick(pageTitle,"other_phone_number")

        }

        // Both values come from the result that was read when the page was constructed.
        binding.tvSlogan.text = resultBean?.vendor?.brandName
        binding.tvNum.text = resultBean?.securityNum

        //展示协议
        binding.privacyTextView.setTemplate("我已同意{}、{}和{}", *allTerms.toTypedArray())
        binding.privacyTextView.setOnHrefClickListener {
            // A tapped term opens the webview route with that term's link.
            Router.navigateWithParams("/webview", "url" to it.link)
        }
        //返回
        binding.backButton.setOnClickListener {
            NavigationManager.popBackStack()
        }
        // Only ticking the box is reported; unticking is not.
        binding.privacyCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) LoginEventReporter.reportClick(pageTitle,"check_privacy_agreemt")
        }
    }

    /**
     * 协议确认
     */
    private fun afterPrivacy(action: () -> Unit) {
        // An unticked box defers action until the user agrees in the dialog; a ticked box runs it
        // now.
        if (!binding.privacyCb.isChecked) {
            showPrivacyGrantRequestDialog(action)
        } else {
            action.invoke()
        }
    }

    /**
     * 协议确认框
     */
    private fun showPrivacyGrantRequestDialog(onAgree: () -> Unit) {
        if (isShowingGrantRequestDialog) return

        isShowingGrantRequestDialog = true

        // Shown in childFragmentManager, so a dialog restored with this page is found again in
        // onCreate.
        NavigationManager.getNavigator(requireContext()).showDialog(PrivacyGrantRequestDialog.newInstance(allTerms, onGrantExit(onAgree)), childFragmentManager)
    }

    /** Takes the choice made in the terms dialog; agreed, [onAgree] runs. */
    private fun onGrantExit(onAgree: () -> Unit): (Boolean) -> Unit = {
        isShowingGrantRequestDialog = false
        if (it) {
            // Ticking the box means later taps skip the dialog.
            binding.privacyCb.isChecked = true
            onAgree.invoke()
        }
    }

    /**
     * Hides the loading view that bind showed and reports the outcome as a JVERIFY login with
     * AUTH_BIND.
     */
    override fun loginResult(success: Boolean, bean: LoginBean?) {
        binding.loadingView.hide()
        this.listener?.onVerified(success, bean, LoginType.JVERIFY, LoginAction.AUTH_BIND)
    }

    override fun jVerifyLoginFail() {
        // Failure also hides the loading view, then sends the user to other ways of logging in.
        binding.loadingView.hide()
        //一键登陆失败，引导用户使用其它方式登录。
        this.listener?.onFallback(LoginAction.AUTH_BIND, mAuthId)
    }
}
