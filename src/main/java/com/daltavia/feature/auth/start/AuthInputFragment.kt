/*
 * Collects a real name and an ID card number, checks them, and passes them to a caller-supplied
 * InputCallback. The create factory puts an optional tip and button text in the arguments Bundle,
 * and initView applies them once onCreateView has inflated the binding. A click on the commit
 * button runs submit. It stops at the first failed check with a toast: the checkbox must be
 * ticked, both trimmed fields must be non-empty, and IdCardValidator must accept the id. Analytics
 * follow the lifecycle: each onResume tracks an exposure and starts the duration timer, and each
 * onPause stops the timer and tracks it.
 */
package com.daltavia.feature.auth.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.log2.Logger
import app.util.android.hideKeyboard
import app.base.core.analytics.event.ExposeDurationEvent
import app.analytics.sensors.UserPlugin
import common.ui.ToastUtils
import app.router.Router
import app.modules.feature.auth.event.AliAuthApi
import app.modules.feature.auth.event.AuthDurationEvent
import app.modules.feature.auth.event.AuthExposeEvent
import app.modules.feature.auth.event.AuthSubmitEvent
import auth.idcard.IdCardValidator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.auth.R
import com.daltavia.feature.auth.databinding.AuthApiFragmentAuthInputBinding
import org.koin.android.ext.android.inject

internal class AuthInputFragment : BaseFragment(true) {

    companion object {
        private const val AUTH_TIP = "auth_tip"
        private const val BUTTON_TEXT = "button_text"

        /**
         * A null tip or button text is stored as null. initView then skips it, just as it skips a
         * blank string, so the layout's own text stays.
         */
        private fun create(
            authTip: String? = null,
            buttonText: String? = null,
            callback: InputCallback? = null
        ): AuthInputFragment {
            val fragment = AuthInputFragment()
            val args = Bundle().apply {
                putString(AUTH_TIP, authTip)
                putString(BUTTON_TEXT, buttonText)
            }
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }

        @JvmStatic
        fun newInstance() = create()

        @JvmStatic
        fun newInstance(authTip: String?) = create(authTip)

        @JvmStatic
        fun newInstance(
            authTip: String?,
            buttonText: String?
        ) = create(authTip, buttonText)

        @JvmStatic
        fun newInstance(
            authTip: String?,
            buttonText: String?,
            callback: InputCallback?
        ) = create(authTip, buttonText, callback)
    }

    /**
     * Receives the trimmed, non-empty name and an id that IdCardValidator accepted.
     */
    interface InputCallback {
        fun onInfoSubmitted(
            realName: String,
            idCardNo: String
        )
    }

    /**
     * Non-null from onCreateView until onDestroy.
     */
    private var _binding: AuthApiFragmentAuthInputBinding? = null

    /**
     * Throws if read outside that window, for example from a listener that fires after onDestroy.
     */
    private val binding: AuthApiFragmentAuthInputBinding
        get() = _binding!!

    /**
     * Set only through create and not saved in the arguments Bundle. If it is null, submit ends
     * after logging without delivering anything.
     */
    private var callback: InputCallback? = null

    val sensorsService by inject<UserPlugin>()

    val logger by inject<Logger>()

    private val TAG = AuthInputFragment::class.java.simpleName

    /**
     * One instance per fragment, reused across resume and pause cycles: started in onResume and
     * stopped in onPause.
     */
    private val exposeDurationEvent =
        ExposeDurationEvent(AuthDurationEvent.eventName())

    private fun initView() {
        logger.info(TAG, "init ::")

        arguments?.getString(AUTH_TIP)?.let { authTip ->
            if (authTip.isNotBlank()) {
                logger.info(TAG, "initView :: custom auth tip = $authTip")
                binding.tipText.text = authTip
            }
        }

        arguments?.getString(BUTTON_TEXT)?.let { buttonText ->
            if (buttonText.isNotBlank()) {
                logger.info(TAG, "initView sutom button text = $buttonText")
                binding.commitButton.text = buttonText
            }
        }

        // Hides the keyboard before validation. Then submit may show a toast or call the callback,
        // and the click is reported to Sensors last.
        binding.commitButton.setOnClickListener { view ->
            hideKeyboard(requireActivity(), null)
            submit()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Each time either field gains focus, the same AliAuthApi event is sent. Tabbing back and
        // forth sends it repeatedly.
        binding.nameInputEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                logger.info(TAG, "initView :: onclick : track auth input event(name)")
                sensorsService.track(AliAuthApi())
            }
        }

        binding.idInputEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                logger.info(TAG, "initView :: onclick : track auth input event(id)")
                sensorsService.track(AliAuthApi())
            }
        }
    }

    /**
     * The submit event is tracked before any check, so rejected attempts are counted too.
     */
    private fun submit() {
        sensorsService.track(AuthSubmitEvent())

        // Trimming makes whitespace-only input count as empty. For example, "  " becomes "" and
        // fails the emptiness check below.
        val name = binding.nameInputEdit.text?.toString()?.trim()
        val id = binding.idInputEdit.text?.toString()?.trim()

        // The checkbox is checked first. An unticked box with empty fields therefore shows the
        // rules tip, not the incomplete-form toast.
        if (!binding.checkBox.isChecked) {
            ToastUtils.show(R.string.auth_input_rule_tips)
            return
        }

        // After this check, name and id are smart-cast to non-null String for the validator and
        // the callback.
        if (name.isNullOrEmpty() || id.isNullOrEmpty()) {
            logger.error(TAG, "submit :: name or id card number is empty")
            ToastUtils.show("请填写完整的资料")
            return
        }

        if (!IdCardValidator.isValid(id)) {
            logger.error(TAG, "submit :: id card number verify failed")
            ToastUtils.show("请检查身份证号")
            return
        }

        logger.info(TAG, "submit :: name and id card number submitted")
        callback?.onInfoSubmitted(name, id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the passed inflater and attaches to
        // no container. initView must run after this assignment because it reads binding.
        _binding = AuthApiFragmentAuthInputBinding.inflate(layoutInflater)
        initView()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any binding access throws.
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Stopping the timer before tracking means the tracked event carries the length of the
        // visible period that just ended.
        exposeDurationEvent.stop()
        sensorsService.track(exposeDurationEvent)
    }

    override fun onResume() {
        super.onResume()

        sensorsService.track(AuthExposeEvent())
        exposeDurationEvent.start()
    }
}
