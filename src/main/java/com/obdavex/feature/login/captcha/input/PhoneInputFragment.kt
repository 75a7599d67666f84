/*
 * Shows a phone-number entry page, for login or for binding when the action is
 * LoginAction.AUTH_BIND, and asks the presenter to send a captcha for the typed number. A
 * TextWatcher reformats the input into groups of 3, 4 and 4 digits, and the next button is enabled
 * only once the 13-character text passes the number check. Tapping next runs goNext directly when
 * the terms box is checked; otherwise it opens a terms dialog, and agreeing there checks the box
 * and then continues. The action and auth id come from arguments written by newInstance. The
 * LoginCallback is set on the instance and is later handed, with the number, to
 * CaptchaVerifyFragment by the CaptchaView goNext override.
 */
package com.obdavex.feature.login.captcha.input

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.auth.bind.map.CaptchaPresenter
import app.auth.bind.map.CaptchaView
import app.common.event.EventBusUtils
import app.common.event.SimpleEvent
import app.navigation.NavigationManager
import app.router.Router
import app.util.android.isNetworkConnected
import common.ui.HtmlUtils
import common.ui.ToastUtils
import com.obdavex.feature.login.captcha.databinding.CaptchaFragmentPhoneInputBinding
import com.obdavex.feature.login.captcha.verify.CaptchaVerifyFragment
import com.obdavex.feature.login.common.privacy.PrivacyGrantRequestDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import feature.config.ConfigManager
import feature.login.captcha.logger
import feature.login.captcha.data.CaptchaRepositoryImpl
import login.common.LoginCallback
import login.common.analytics.LoginEventReporter
import login.common.type.LoginAction
import java.util.regex.Pattern
import kotlin.random.Random

class PhoneInputFragment : BaseImmersiveFragment(), CaptchaView {

    private val TAG = PhoneInputFragment::class.java.simpleName

    private var pageTitle = "page_phone_number_input"

    /**
     * Created once in onCreateView and reused afterwards; most code reads it null-safely, so calls
     * made without a view do nothing.
     */
    private var _binding: CaptchaFragmentPhoneInputBinding? = null
    private var isShowingGrantRequestDialog = false
    private var mAction: LoginAction = LoginAction.LOGIN
    /**
     * Empty when the arguments carry no auth id; it is passed on unchanged to the verify page.
     */
    private var mAuthId = ""

    private val presenter = CaptchaPresenter(this, CaptchaRepositoryImpl())

    private var appConfiguration: AppConfiguration? = null

    /**
     * The insertion order of this set is the order that fills the {} slots of the privacy template
     * in initView: service agreement first, then privacy policy, then the optional license.
     */
    private val appTerms: LinkedHashSet<UiKitHrefTextView.Href> =
        linkedSetOf(
            UiKitHrefTextView.Href(
                "《用户服务协议》",
                ConfigManager.getConstantConfig().privacyConstant.serviceAgreement
            )
            , UiKitHrefTextView.Href(
                "《用户隐私政策》",
                ConfigManager.getConstantConfig().privacyConstant.privacyAgreement
            )
        )
    private var verifyListener: LoginCallback? = null

    /**
     * Runs action at once only when the terms box is checked; otherwise action is deferred until
     * the user agrees in the dialog.
     */
    private fun afterPrivacy(action: () -> Unit) {
        if (_binding?.privacyCb?.isChecked == true) {
            action()
        } else {
            showGrantRequestDialog(action)
        }
    }

    /**
     * A formatted number such as "138 1234 5678" is 13 characters (11 digits and two spaces), so
     * the button enables only at full length with a valid number.
     */
    private fun checkState() {
        val phoneNumber = _binding?.daltaviaPhoneNumber?.text.toString()
        val isPhoneNumberValid = verifyPhoneNumber(phoneNumber)
        _binding?.goNextBtn?.isEnabled = phoneNumber.length == 13 && isPhoneNumberValid
        if (phoneNumber.length == 13 && !isPhoneNumberValid) {
            ToastUtils.show("")
        }
    }

    /**
     * Rebuilds the text on every change so that spaces sit only at indexes 3 and 8. Calling
     * setText re-enters this watcher, but the second pass finds the text already formatted and
     * stops at the equality check.
     */
    private fun formatPhoneInput(editText: EditText?, clearView: ImageView?) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                sequence ?: return
                if (sequence.isEmpty()) return

                val newSequence = StringBuilder()
                for (i in sequence.indices) {
                    // Spaces at indexes 3 and 8 are kept, and any other space is dropped. For
                    // example, typing "1381" appends '1' at length 4, and the insert below turns
                    // it into "138 1".
                    if (i == PHONE_INDEX_3 || i == PHONE_INDEX_8 || sequence[i] != ' ') {
                        newSequence.append(sequence[i])

                        // 长度为4或9且末位不是空格时，在末位字符前插入空格
                        if ((newSequence.length == PHONE_INDEX_4 || newSequence.length == PHONE_INDEX_9) && newSequence[newSequence.length - 1] != ' ') {
                            newSequence.insert(newSequence.length - 1, ' ')
                        }
                    }
                }

                // 只有当格式化后的文本与原文本不同时才更新EditText
                if (newSequence.toString() != sequence.toString()) {
                    // Example of an insert: typing the fourth digit gives start 3 with before 0.
                    // The formatted "138 1" has a space at 3, so index goes from 4 to 5 and the
                    // cursor lands after the new digit.
                    var index = start + 1

                    // 如果当前位置是空格：新增字符时光标跳过空格，删除时光标回到start
                    // A space typed at the end is dropped, so start can lie past the formatted text.
                    if (newSequence.getOrNull(start) == ' ') {
                        if (before == 0) {
                            index++
                        } else {
                            index--
                        }
                    } else {
                        // 如果当前位置不是空格：删除一个字符时光标回到start
                        if (before == 1) {
                            // Example of a delete: removing '8' from "138 1234 5678" gives start 2
                            // with before 1. The text is rebuilt as "131 2345 678", index drops
                            // from 3 to 2, and the cursor stays where the deleted digit was.
                            index--
                        }
                    }

                    editText.setText(newSequence.toString())
                    try {
                        editText.setSelection(index.coerceAtMost(newSequence.length))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // The clear icon shows only while there is text, and checkState re-evaluates the
                // next button after every edit, including the formatter's own setText.
                clearView?.isVisible = s.isNotEmpty()
                checkState()
            }
        })
    }


    /**
     * Throws if the view has not been created; it is only used inside the insets listener, which
     * runs after the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A terms dialog the system restored with this page has no listener; agreeing in it goes on
        // as the tap on next that opened it.
        childFragmentManager.fragments.filterIsInstance<PrivacyGrantRequestDialog>().forEach { it.setOnExitListener(onGrantExit { goNext() }) }
        // The action string was written from action.value in newInstance and is parsed back here.
        mAction = LoginAction.of(arguments?.getString(PARAM_ACTION))
        mAuthId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        appConfiguration = ConfigManager.getConfigPref().get()
        setLightStatus(true)
        logger.info(TAG, "onCreate :: action = $mAction, authId = $mAuthId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and initView happen only the first time, so a later call returns the same root
        // and does not register the listeners twice.
        if (_binding == null) {
            _binding = CaptchaFragmentPhoneInputBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Shows the keyboard on every resume; for AUTH_BIND it also tracks a bind_phone page view
        // each time.
        showKeyboard()
        if (mAction == LoginAction.AUTH_BIND) {
            val event = TrackEvent("obdavex_page_view")
            event.put("\$is_login_id", false)
            event.put("\$title", "bind_phone")
            Analytics.findService(SensorsTracker::class.java)?.track2(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the title bar top by the system window top inset and returns CONSUMED, so child
        // views receive no further insets.
        ViewCompat.setOnApplyWindowInsetsListener(requireView()) { v, inset ->
            logger.info(TAG, "onViewCreated :: consume windows insets : inset = $inset")
            binding.titleBarLayout.setPadding(
                binding.titleBarLayout.paddingLeft, inset.toWindowInsets()?.systemWindowInsetTop
                    ?: 0, binding.titleBarLayout.paddingRight, binding.titleBarLayout.paddingBottom
            )
            WindowInsetsCompat.CONSUMED
        }
    }

    fun setLoading(show: Boolean) {
        if (show) _binding?.viewLoading?.show() else _binding?.viewLoading?.hide()
    }

    private fun goNext() {
        // Spaces are stripped so the presenter receives bare digits, and an empty field sends
        // nothing.
        _binding?.daltaviaPhoneNumber?.text?.toString()?.replace(" ", "")?.let {
            if (TextUtils.isEmpty(it)) return@let
            // The proxy and network checks only show toasts; the captcha request is still sent
            // afterwards.
            if (isWifiProxy()) {
                ToastUtils.show("您已链接代理，可能造成APP无法使用")
            }
            if (!isNetworkConnected(context)) {
                ToastUtils.show("请检查网络是否可用")
            }
            presenter.sendCaptcha(it, mAction)
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(_binding?.daltaviaPhoneNumber?.windowToken, 0)
    }

    private fun initView() {
        // Focuses the number field and asks the window to keep the soft keyboard visible as soon
        // as the page is built.
        showSoftInputFromWindow(_binding?.daltaviaPhoneNumber)

        formatPhoneInput(_binding?.daltaviaPhoneNumber, _binding?.phoneDeleteBtn)
        _binding?.phoneDeleteBtn?.setOnClickListener {
            _binding?.daltaviaPhoneNumber?.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        _binding?.goNextBtn?.setOnClickListener {
            // The next_step click is reported on every tap, whether goNext runs now or waits for
            // the terms dialog.
            afterPrivacy { goNext() }
            if (mAction == LoginAction.AUTH_BIND) {
                LoginEventReporter.reportClick("bind_phone", "next_step")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        _binding?.loginBackBtn?.setOnClickListener {
            hideKeyboard()
            NavigationManager.popBackStack()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        _binding?.privacyCb?.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                // Posted whenever the box becomes checked, including when onGrantExit checks it
                // after the user agrees in the dialog.
                EventBusUtils.post(SimpleEvent())
                if (mAction == LoginAction.AUTH_BIND) {
                    LoginEventReporter.reportClick("bind_phone", "check_privacy_agreemt")
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
        // The count is drawn from 2000 to 2999 by a Random seeded with the current time truncated
        // to an Int.
        _binding?.fakeMatchCountTv?.text = HtmlUtils.fromHtml(
            "为你匹配到<font color=\"#FF7575\">${
                Random(System.currentTimeMillis().toInt()).nextInt(
                        2000,
                        3000
                )
            }</font>位同城异性<\\br>完成注册后可见"
        )

        when (mAction) {
            LoginAction.AUTH_BIND -> {
                pageTitle = "page_binding_phone_number_input"
                _binding?.loginTitleTv?.text = ""
                _binding?.loginTitleTv?.visibility = View.VISIBLE
                // The terms row is hidden for binding, but afterPrivacy still reads the hidden box
                // before next proceeds.
                _binding?.privacyGroup?.visibility = View.GONE
            }

            else -> {
                pageTitle = "page_phone_number_input"
                _binding?.loginTitleTv?.visibility = View.GONE
                _binding?.privacyGroup?.visibility = View.VISIBLE

                // initView runs once per binding, so the license link is added to appTerms at most
                // once here and fills the third slot.
                if (appConfiguration?.is_show_account_agreement == true) {
                    appTerms.add(
                        UiKitHrefTextView.Href(
                            "《软件许可使用协议》",
                            ConfigManager.getConstantConfig().privacyConstant.licenseAgreement
                        )
                    )
                    _binding?.privacyView?.setTemplate(
                        "我已同意{}、{}和{}",
                        *appTerms.toTypedArray()
                    )
                } else {
                    _binding?.privacyView?.setTemplate("我已同意{}和{}", *appTerms.toTypedArray())
                }
                _binding?.privacyView?.setOnHrefClickListener {
                    // Builds a route to /webview carrying the tapped link as its url parameter.
                    val route = Router.createRoute("/webview")
                    route.addParameter("url", it.link)
                    route.build()
                }
            }
        }
    }

    private fun isWifiProxy(): Boolean {
        val proxyHost = System.getProperty("http.proxyHost")
        // A missing port becomes "-1", so a proxy counts only when both a host and a port other
        // than -1 are set.
        val proxyPort = System.getProperty("http.proxyPort") ?: "-1"
        val port = Integer.parseInt(proxyPort)
        return !TextUtils.isEmpty(proxyHost) && port != -1
    }

    private fun setListener(verifyListener: LoginCallback) {
        this.verifyListener = verifyListener
    }

    private fun showGrantRequestDialog(after: () -> Unit) {
        // Repeated taps while the dialog is open do nothing; onGrantExit clears the flag on either
        // answer.
        if (isShowingGrantRequestDialog) return
        isShowingGrantRequestDialog = true
        NavigationManager.getNavigator(requireContext()).showDialog(
            PrivacyGrantRequestDialog.newInstance(appTerms, onGrantExit(after)),
            childFragmentManager
        )
    }

    /** Takes the choice made in the terms dialog; agreed, [after] runs. */
    private fun onGrantExit(after: () -> Unit): (Boolean) -> Unit = { isAgreed ->
        isShowingGrantRequestDialog = false
        if (isAgreed) {
            // Checking the box means later taps on next skip the dialog; it also fires the box's
            // change listener.
            _binding?.privacyCb?.isChecked = true
            after()
            if (mAction == LoginAction.AUTH_BIND) {
                LoginEventReporter.reportClick("bind_phone", "agree_and_continue")
            }
        }
    }

    private fun showKeyboard() {
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(_binding?.daltaviaPhoneNumber, 0)
    }

    private fun showSoftInputFromWindow(text: EditText?) {
        text?.isFocusable = true
        text?.isFocusableInTouchMode = true
        text?.requestFocus()
        activity?.window?.apply {
            // The window keeps this soft input mode after the page is gone, because nothing here
            // resets it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    private fun verifyPhoneNumber(
        phoneNumber: String
    ): Boolean {
        // Matches 11 digits: a 1, then a digit from 3 to 9, then nine more. For example, "138 1234
        // 5678" becomes "13812345678" and matches.
        val pattern = "^1[3-9]\\d{9}$"
        val matcher = Pattern.compile(pattern).matcher(phoneNumber.replace(" ", ""))
        return if (TextUtils.isEmpty(phoneNumber)) false
        else matcher.matches()
    }

    /**
     * CaptchaView callback: opens the verify page with the stored LoginCallback, the number, the
     * action and the auth id.
     */
    override fun goNext(phoneNumber: String, action: LoginAction) {
        NavigationManager.navigateFragment(
            CaptchaVerifyFragment.newInstance(verifyListener, phoneNumber, action, mAuthId)
        )
    }

    companion object {

        private const val PARAM_ACTION = "param_action"
        private const val PARAM_AUTH_ID = "param_auth_id"

        /**
         * Indexes 3 and 8 are where the spaces sit in "XXX XXXX XXXX"; lengths 4 and 9 are the
         * points at which the formatter inserts them.
         */
        private const val PHONE_INDEX_3 = 3
        private const val PHONE_INDEX_4 = 4
        private const val PHONE_INDEX_8 = 8
        private const val PHONE_INDEX_9 = 9

        /**
         * The callback is kept on the instance and not in the arguments, because a LoginCallback
         * is not written into the Bundle.
         */
        fun newInstance(verifyListener: LoginCallback, action: LoginAction, authId: String): PhoneInputFragment {
            return PhoneInputFragment().apply {
                setListener(verifyListener)
                arguments = Bundle().apply {
                    putString(PARAM_ACTION, action.value)
                    putString(PARAM_AUTH_ID, authId)
                }
            }
        }
    }
}
