/*
 * Collects a phone verification code and passes it to a presenter, which either logs in or binds
 * an account. newInstance stores the phone, action and auth id in the arguments and sets the
 * listener. onCreate reads those arguments back. onCreateView inflates the layout once, fills in
 * the sent-to text, starts the resend countdown and wires up the buttons and code input. A
 * complete code goes through submit to the presenter, which answers through the CaptchaView
 * overrides here; each of them wraps its work in runOnMainThread. goNext ends the flow by handing
 * the result to the listener.
 */
package com.obdavex.feature.login.captcha.verify

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.queue.ThreadUtils.runOnMainThread
import app.util.android.hideKeyboard
import app.navigation.NavigationManager
import app.auth.bind.legacy.map.CaptchaPresenter
import app.auth.bind.legacy.map.CaptchaPresenterImpl
import app.auth.bind.legacy.map.CaptchaView
import feature.login.captcha.data.CaptchaRepositoryImpl
import com.obdavex.feature.login.api.guide.LoginGuideFragment
import com.obdavex.feature.login.captcha.databinding.CaptchaFragmentVerifyBinding
import feature.login.captcha.logger
import com.obdavex.feature.login.captcha.view.SecureCodeEditText
import login.common.LoginCallback
import com.obdavex.feature.login.common.bean.LoginBean
import login.common.type.LoginAction
import login.common.type.LoginType
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

class CaptchaVerifyFragment : BaseImmersiveFragment(), CaptchaView {
    companion object {
        private const val PARAM_PHONE = "param_phone"
        private const val PARAM_ACTION = "param_action"
        private const val PARAM_AUTH_ID = "param_auth_id"

        @JvmStatic
        fun newInstance(listener: LoginCallback?,
                        phone: String,
                        action: LoginAction,
                        authId: String): CaptchaVerifyFragment {
            return CaptchaVerifyFragment().apply {
                arguments = Bundle().also {
                    it.putString(PARAM_PHONE, phone)
                    // The action is stored as its value string, and onCreate turns it back with
                    // LoginAction.of, so the two conversions must agree.
                    it.putString(PARAM_ACTION, action.value)
                    it.putString(PARAM_AUTH_ID, authId)
                }
                // The listener is a plain field rather than an argument, so it does not survive
                // when the system recreates the fragment; onCreate handles that case.
                setListener(listener)
            }
        }
    }

    private val TAG = CaptchaVerifyFragment::class.java.simpleName

    private var binding: CaptchaFragmentVerifyBinding? = null

    private var mCountDownTimer: CountDownTimer? = null

    private var verifyListener: LoginCallback? = null

    private var mPhoneNumber: String = ""

    private var mAuthId: String = ""

    private var mAction: LoginAction = LoginAction.LOGIN

    /**
     * Built at construction with this fragment as its view, so presenter results return through
     * the CaptchaView overrides below.
     */
    private var presenter: CaptchaPresenter = CaptchaPresenterImpl(this, CaptchaRepositoryImpl())

    private fun initListener() {
        binding?.let {

            it.backButton.setOnClickListener {
                NavigationManager.popBackStack()
            }

            it.reSendBtn.setOnClickListener {
                presenter.resendCaptcha(mPhoneNumber, mAction)
            }

            // onIncomplete does nothing, so only a complete code leads to submit.
            it.captchaInputView.setOnInputListener(object : SecureCodeEditText.OnInputListener {
                override fun onSuccess(code: String) {
                    runOnMainThread(500) {
                        submit(code)
                    }
                }

                override fun onIncomplete(code: String) {
                }
            })
        }
    }

    private fun initView() {
        binding?.let {
            it.sendResultTv.text = "已发送: +86 $mPhoneNumber"
            it.reSendBtn.visibility = View.VISIBLE
            startCountDown()
        }
    }

    private fun submit(code: String) {
        logger.i(TAG, "submit ::")

        // AUTH_BIND is the only action that sends mAuthId. Every other action, including the LOGIN
        // default, goes to presenter.login.
        when (mAction) {
            LoginAction.AUTH_BIND -> {
                presenter.bindPhone(mPhoneNumber, code, mAction, mAuthId)
            }

            else -> {
                presenter.login(mPhoneNumber, code, mAction)
            }
        }
    }

    override fun clearInput() {
        runOnMainThread {
            binding?.captchaInputView?.clearCode()
        }
    }

    override fun goNext(data: LoginBean) {
        runOnMainThread {
            logger.i(TAG, "goNext ::")
            hideKeyboard(requireActivity(), binding?.captchaInputView?.getEditText())
            verifyListener?.onVerified(true, data, LoginType.CAPTCHA, mAction)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, or opened by a phone page that was, this page has no listener;
        // the login guide that started the login has.
        if (verifyListener == null) verifyListener = (parentFragmentManager.findFragmentByTag(LoginGuideFragment::class.java.name) as? LoginGuideFragment)?.listener
        mAction = LoginAction.of(arguments?.getString(PARAM_ACTION))
        // Missing arguments become empty strings, so these fields are never null.
        mPhoneNumber = arguments?.getString(PARAM_PHONE).orEmpty()
        mAuthId = arguments?.getString(PARAM_AUTH_ID).orEmpty()
        setLightStatus(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept after the view is destroyed, so a later onCreateView returns the
        // same root. initView and initListener, and with them the countdown start, therefore run
        // only once per fragment instance.
        if (null == binding) {
            binding = CaptchaFragmentVerifyBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onTick from writing to the button after the fragment is destroyed.
        mCountDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title bar's top padding follows the system window top inset, or 0 if the insets
        // cannot be converted. Returning CONSUMED keeps child views from receiving the insets.
        ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, inset ->
            logger.i(TAG, "onStart :: consume windows insets : inset = $inset")
            (binding?.titleBarLayout)?.updatePadding(top = inset.toWindowInsets()?.systemWindowInsetTop ?: 0)
            WindowInsetsCompat.CONSUMED
        }
    }

    fun setListener(verifyListener: LoginCallback?) {
        this.verifyListener = verifyListener
    }

    override fun setLoading(loading: Boolean) {
        runOnMainThread {
            if (loading) {
                binding?.loadingView?.show()
            } else {
                binding?.loadingView?.hide()
            }
        }
    }

    override fun startCountDown() {
        runOnMainThread {
            // Runs for 60,000 ms with a tick every 1,000 ms. onTick shows whole seconds by integer
            // division; for example, 59,400 ms left shows as 59s.
            mCountDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    binding?.reSendBtn?.text = "获取验证码（" + millisUntilFinished / 1000 + "s）"
                }

                override fun onFinish() {
                    // Only onFinish re-enables the resend button, which startCountDown disables
                    // once the timer starts.
                    binding?.reSendBtn?.isEnabled = true
                    binding?.reSendBtn?.text = "获取验证码"
                }
            }.also { it.start() }
            // Disabling the button right after starting the timer means resend cannot be tapped
            // until the countdown finishes.
            binding?.reSendBtn?.isEnabled = false
            logger.i(TAG, "startCountDown ::")
        }
    }
}
