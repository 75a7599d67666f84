/*
 * Login entry page that gates WeChat login and one-tap carrier login behind a terms checkbox, and
 * sends the other entries to phone input, registration, binding, visitor and developer pages. The
 * view binding is inflated once and kept until onDestroy, and initView runs only with that first
 * inflation. Logins report back through listener, whose onVerified hands the result to presenter;
 * this fragment implements presenter's VerifyCallback methods startRegister and goBind. The
 * carrier login UI appears at init when a JVerify result already exists, or later when a sticky
 * LoginSuccessEvent arrives over the event bus. Two flags keep each dialog from being opened
 * twice.
 */
package com.obdavex.feature.login.api.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.util.android.AppUtil
import app.queue.ThreadUtils
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.common.event.EventBusUtils
import app.common.event.SimpleEvent
import common.privacy.PrivacyManager
import app.navigation.NavigationManager
import app.router.Router
import login.init.LoginLog
import app.login.thirdparty.map.LoginVerifyPresenter
import app.login.thirdparty.map.VerifyCallback
import app.login.repo.AccountRevokeRepo
import login.common.LoginCallback
import login.common.analytics.LoginEventReporter
import login.common.type.LoginAction
import login.common.type.LoginType
import login.jverify.JVerifyManager
import app.login.result.LoginSuccessEvent
import login.jverify.presenter.JVerifyContract
import login.jverify.presenter.JVerifyLoginPresenter
import login.jverify.verify.JVerifyManager as JVerifyHelper
import app.dialog.result.map.LoginManager
import feature.config.ConfigManager
import com.obdavex.feature.login.R
import com.obdavex.feature.login.captcha.input.PhoneInputFragment
import com.obdavex.feature.login.common.bean.LoginBean
import com.obdavex.feature.login.common.privacy.PrivacyGrantRequestDialog
import com.obdavex.feature.login.common.privacy.PrivacyHintDialog
import com.obdavex.feature.login.databinding.LoginFragmentGuideBinding
import com.obdavex.feature.login.jverify.bind.JVerifyBindFragment
import com.obdavex.feature.login.register.register.RegisterFragment
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginGuideFragment : BaseImmersiveFragment(), VerifyCallback, JVerifyContract.View {

    private val TAG = LoginGuideFragment::class.java.simpleName
    /**
     * Read from the arguments in initView; when true, presenter shows its cancel notice.
     */
    private var isAudits = false
    /**
     * Set while the first-run privacy dialog is open, so a second call to showPrivacyDialog
     * returns early.
     */
    private var isShowingPrivacyDialog = false
    /**
     * Set while the terms dialog is open. A second tap during that time returns early, and its
     * onAllowed is dropped.
     */
    private var isShowingGrantRequestDialog = false

    /**
     * Becomes true once setupJverifyUi has turned the phone button into the "other number" entry;
     * it picks the click label reported for that button.
     */
    var mOtherPhone = false

    private var presenter = LoginVerifyPresenter(this, AccountRevokeRepo())
    private var jVerifyPresenter = JVerifyLoginPresenter(this)

    /**
     * The set keeps insertion order, which is the order the {} placeholders of the privacy
     * template are filled. initView may add a third term to it.
     */
    val appTerms = linkedSetOf(
        UiKitHrefTextView.Href("《用户服务协议》", ConfigManager.getConstantConfig().privacyConstant.serviceAgreement),
        UiKitHrefTextView.Href("《用户隐私政策》", ConfigManager.getConstantConfig().privacyConstant.privacyAgreement)
    )

    /**
     * Kept across view recreation and cleared only in onDestroy. A null value is how onCreateView
     * knows it must inflate and run initView.
     */
    private var binding: LoginFragmentGuideBinding? = null

    /**
     * Shared by WeChat login, phone input, bind pages and the carrier presenter, so every login
     * path ends in the same two callbacks.
     */
    var listener = object : LoginCallback {
        override fun onVerified(
            success: Boolean,
            data: LoginBean?,
            type: LoginType,
            action: LoginAction
        ) {
            LoginLog.logger.info(TAG, "onVerified :: success = $success, data = $data, type = $type")
            presenter.processVerifyResult(success, data, type)
            // The verify result can arrive off the main thread, so the spinner is hidden through
            // the main-thread queue.
            ThreadUtils.runOnMainThread {
                binding?.loadingView?.hide()
            }
        }

        override fun onFallback(action: LoginAction, authId: String?) {
            LoginLog.logger.info(TAG, "onFallback :: action = $action, authId = $authId")
            binding?.loadingView?.hide()
            // Passes this same callback on, so the phone page reports back here. A null authId
            // becomes an empty string.
            NavigationManager.navigateFragment(PhoneInputFragment.newInstance(this, action, authId ?: ""))
        }
    }

    companion object {
        /**
         * isAudits travels in the arguments bundle, so it is still there when the system recreates
         * the fragment.
         */
        @JvmStatic
        fun newInstance(isAudits: Boolean): LoginGuideFragment {
            val fragment = LoginGuideFragment()
            val args = Bundle()
            args.putBoolean("isAudits", isAudits)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A terms dialog the system restored with this page has no listener; agreeing in it ticks the
        // box, and the login tapped before is tapped again.
        childFragmentManager.fragments.filterIsInstance<PrivacyGrantRequestDialog>().forEach { it.setOnExitListener(onGrantExit {}) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View.post runs the bind only after the view is attached, and it ties rootBgView to the
        // view's lifecycle, not the fragment's.
        requireView().post {
            binding?.rootBgView?.bind(viewLifecycleOwner)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LoginLog.logger.info(TAG, "onCreateView")
        // Registration is undone in onDestroy. Because the subscriber is sticky, a
        // LoginSuccessEvent posted earlier is delivered as soon as the fragment registers.
        EventBusUtils.register(this)
        if (binding == null) {
            binding = LoginFragmentGuideBinding.inflate(inflater, container, false)
            // Must be loaded before initView, which reads is_show_account_agreement from it.
            appConfiguration = ConfigManager.getConfigPref().get()
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is dropped here, not in onDestroyView, so a recreated view reuses it and
        // initView is not run again.
        binding = null
        EventBusUtils.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LoginLog.logger.info(TAG, "onDestroyView()")
    }

    fun afterPrivacy(
        terms: LinkedHashSet<UiKitHrefTextView.Href> = appTerms,
        onAllowed: () -> Unit
    ) {
        // A null binding also counts as not agreed, so the terms dialog is shown.
        if (binding?.privacyCb?.isChecked != true) {
            showPrivacyGrantRequestDialog(terms, onAllowed)
        } else {
            onAllowed.invoke()
        }
    }

    private fun goWechatAuth() {
        // Shown first: a login that fails at once hides it again before login returns.
        binding?.loadingView?.show()
        // The result comes back through listener: onVerified on success, or onFallback to phone
        // input.
        LoginManager.login(listener)
    }

    private fun initView() {
        // A missing argument bundle or key counts as false.
        isAudits = arguments?.getBoolean("isAudits", false) ?: false
        if (isAudits) {
            presenter.showCancelNotice()
        }

        // 隐私政策选择
        binding?.privacyCb?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Fires both for a user tap and for the programmatic tick in onGrantExit.
                EventBusUtils.post(SimpleEvent())
                LoginEventReporter.reportClick("phone_login_page", "check_privacy_agreemt")
            }
        }

        // 按配置追加账号协议
        if (appConfiguration?.is_show_account_agreement == true) {
            appTerms.add(UiKitHrefTextView.Href("《软件许可使用协议》", ConfigManager.getConstantConfig().privacyConstant.licenseAgreement))
            binding?.privacyView?.setTemplate("我已同意{}、{}和{}", *appTerms.toTypedArray())
        } else {
            binding?.privacyView?.setTemplate("我已同意{}和{}", *appTerms.toTypedArray())
        }

        // 隐私政策点击打开
        binding?.privacyView?.setOnHrefClickListener {
            // Each term link opens in the in-app webview route.
            val route = Router.createRoute("/webview")
            route.addParameter("url", it.link)
            route.build()
        }

        binding?.privacyCb?.isVisible = true

        // 微信登录入口
        binding?.wxLoginBtn?.setOnClickListener {
            // The click is reported whether the login starts at once or waits for the terms
            // dialog.
            afterPrivacy {
                goWechatAuth()
            }
            LoginEventReporter.reportClick("phone_login_page", "select_wechat_login")
        }

        // 手机登录入口
        binding?.phoneLoginBtn?.setOnClickListener {
            // Phone login does not ask for the terms first. The page opens with the LOGIN action
            // and an empty authId.
            NavigationManager.navigateFragment(PhoneInputFragment.newInstance(listener, LoginAction.LOGIN, ""))
            if (mOtherPhone) {
                LoginEventReporter.reportClick("phone_login_page", "other_phone_number")
            } else {
                LoginEventReporter.reportClick("phone_login_page", "quick_login")
            }
        }

        binding?.topLogoIv?.setOnClickListener {
            Router.navigate("/dev/config")
        }

        // If JVerify is not initialized yet, onJverifyAvailable sets the same UI up later.
        if (JVerifyManager.isInitialized) {
            setupJverifyUi()
        }

        // 如果未弹出隐私协议
        if (!PrivacyManager.isPrivacyDialogShown()) {
            showPrivacyDialog()
        }

        // 检测是否安装微信,没下载微信时隐藏微信登录入口
        binding?.wxLoginGroup?.isVisible = AppUtil.isAppInstalled(
            requireContext(),
            "com.tencent.mm"
        )

        // 游客模式入口
        binding?.textVisitor?.setOnClickListener {
            Router.navigate("/visitor")
        }
    }

    private fun setupJverifyUi() {
        // A null result only logs a warning. The sticky event handler calls this method again
        // later.
        val result = JVerifyHelper.getResult()
        if (result != null) {
            LoginLog.logger.info(TAG, "setupJverifyUi :: result = $result")
            ThreadUtils.runOnMainThread {
                binding?.phoneLoginBtn?.setBackgroundResource(R.drawable.login_selector_transparent)
                binding?.phoneLoginBtn?.text = "其他手机号登录"
                mOtherPhone = true
                binding?.jverifyGroup?.isVisible = true

                binding?.jverifyPhoneVendorTv?.text = result.vendor?.brandName
                binding?.jverifyPhoneNumTv?.text = result.securityNum
                // With a null vendor, the term becomes "《》" with an empty link.
                val extraTerm = UiKitHrefTextView.Href("《${result.vendor?.termName ?: ""}》", result.vendor?.url ?: "")
                // Works on a copy, so repeated calls never grow appTerms. With the license term, 3
                // + 1 = 4 entries fill the four-placeholder template; without it, 2 + 1 = 3.
                val allTerms = LinkedHashSet(appTerms)
                allTerms.add(extraTerm)

                if (appConfiguration?.is_show_account_agreement == true) {
                    binding?.privacyView?.setTemplate("我已同意{}、{}、{}和{}", *allTerms.toTypedArray())
                } else {
                    binding?.privacyView?.setTemplate("我已同意{}、{}和{}", *allTerms.toTypedArray())
                }

                // The terms dialog lists the carrier term too. The outcome comes back through
                // loginResult or jVerifyLoginFail.
                binding?.jverifyLoginBtn?.setOnClickListener {
                    afterPrivacy(allTerms) {
                        binding?.loadingView?.show()
                        jVerifyPresenter.jVerifyLogin(LoginAction.LOGIN, "")
                    }
                    LoginEventReporter.reportClick("phone_login_page", "quick_login")
                }
            }
        } else {
            LoginLog.logger.warn(TAG, "setupJverifyUi :: not available yet!")
        }
    }

    /**
     * Delivered on the main thread. Each delivery re-runs setupJverifyUi, which replaces the
     * button's click listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onJverifyAvailable(event: LoginSuccessEvent) {
        LoginLog.logger.info(TAG, "notifyJVerify")
        setupJverifyUi()
    }

    override fun startRegister(loginBean: LoginBean) {
        LoginLog.logger.info(TAG, "startRegister : LoginBean = ${loginBean.toString()}")
        NavigationManager.navigateFragment(
            RegisterFragment.newInstance(
                loginBean.auth_id ?: "",
                loginBean.male_default_name,
                loginBean.female_default_name
            )
        )
    }

    override fun goBind(data: LoginBean) {
        // With JVerify ready, binding uses the carrier bind page. Otherwise it uses phone input
        // with the AUTH_BIND action.
        val isJverified = JVerifyManager.isInitialized
        if (isJverified) {
            LoginLog.logger.info(TAG, "goBind :: jverify")
            NavigationManager.navigateFragment(JVerifyBindFragment.newInstance(listener, data.auth_id ?: ""))
        } else {
            LoginLog.logger.info(TAG, "goBind :: phone")
            NavigationManager.navigateFragment(PhoneInputFragment.newInstance(listener, LoginAction.AUTH_BIND, data.auth_id ?: ""))
        }
    }

    override fun onPause() {
        super.onPause()
        LoginLog.logger.info(TAG, "onPause")
    }

    fun loginResult(result: Boolean, message: String?) {
        binding?.loadingView?.hide()
    }

    /**
     * The carrier login result joins the shared path: it goes through listener.onVerified, tagged
     * JVERIFY, and from there to presenter.
     */
    override fun loginResult(success: Boolean, data: LoginBean?) {
        binding?.loadingView?.hide()
        listener.onVerified(success, data, LoginType.JVERIFY)
    }

    fun refreshPhoneNumberView(timeText: String, canGetVerifyCode: Boolean) {
    }

    fun refreshLoginView(unused: String, hasPhone: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        LoginLog.logger.info(TAG, "onResume")
        // Reapplied on every resume, and a page view is tracked each time. If no SensorsTracker
        // service is found, the event is skipped.
        this.setLightStatus(false)
        val trackEvent = TrackEvent("obdavex_page_view").apply {
            put("\$is_login_id", false)
            put("\$title", "phone_login_page")
        }
        Analytics.findService(SensorsTracker::class.java)?.track(trackEvent)
    }

    private fun showPrivacyDialog() {
        if (isShowingPrivacyDialog) return
        isShowingPrivacyDialog = true
        // Marked shown before the dialog opens. Agree and refuse only clear the open flag here.
        PrivacyManager.setPrivacyDialogShown(true)
        NavigationManager.getNavigator(requireContext())
            .showDialog(
                PrivacyHintDialog(
                    "",
                    licenseUrl = ConfigManager.getConstantConfig().privacyConstant.licenseAgreement,
                    callback = object : PrivacyHintDialog.PrivacyCallback {
                        override fun onAgree() {
                            isShowingPrivacyDialog = false
                        }

                        override fun onRefuse() {
                            isShowingPrivacyDialog = false
                        }

                    }),
                childFragmentManager
            )
    }

    private fun showPrivacyGrantRequestDialog(
        terms: LinkedHashSet<UiKitHrefTextView.Href> = appTerms,
        onAllowed: () -> Unit
    ) {
        if (isShowingGrantRequestDialog) return
        isShowingGrantRequestDialog = true
        NavigationManager.getNavigator(requireContext()).showDialog(
            PrivacyGrantRequestDialog.newInstance(terms, onGrantExit(onAllowed)),
            childFragmentManager
        )
    }

    /** Takes the choice made in the terms dialog; allowed, [onAllowed] runs. */
    private fun onGrantExit(onAllowed: () -> Unit): (Boolean) -> Unit = { allowed ->
        isShowingGrantRequestDialog = false

        if (allowed) {
            // Ticking the box fires its change listener (event post and report) before onAllowed
            // runs. Later taps then skip the dialog.
            binding?.privacyCb?.isChecked = true
            onAllowed.invoke()
        }
    }

    fun goBindPhone() {
        Router.navigate("login/captcha")
    }

    override fun jVerifyLoginFail() {
        binding?.loadingView?.hide()
        // Hides the spinner and falls back to the listener's phone-input path.
        listener.onFallback()
    }

    /**
     * Set in onCreateView. While it is null, the account agreement term is not shown.
     */
    private var appConfiguration: AppConfiguration? = null
}
