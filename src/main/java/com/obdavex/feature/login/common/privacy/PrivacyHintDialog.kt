/*
 * Builds and shows a non-dismissable privacy consent dialog whose main text is a styled
 * SpannableString with tappable spans that open agreement pages by URL through the router.
 * onCreateView inflates the binding, onViewCreated fills it through initView, and onDestroyView
 * clears it, so the binding exists only between those calls. The agree button reports onAgree,
 * while the refuse text, a cancel and the back key each report onRefuse; the buttons also send
 * click events and every resume sends a page-view event.
 */
package com.obdavex.feature.login.common.privacy

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdavex.feature.login.common.databinding.LoginDialogPrivacyHintBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.analytics.Analytics
import app.analytics.event.ClickEvent
import app.analytics.event.PageViewEvent
import app.analytics.sensors.UserPlugin
import app.router.Router
import app.util.android.getAppName
import app.util.android.screenWidth
import feature.config.ConfigManager

/**
 * Every parameter has a default, so the system can make the dialog again after a rotation; such a
 * dialog shows no license term and calls no callback.
 */
class PrivacyHintDialog(
    private var license: String? = null,
    private var licenseUrl: String = "",
    private val callback: PrivacyCallback? = null
) : BaseDialogFragment() {

    /**
     * Backing field for the view binding; non-null only from onCreateView until onDestroyView.
     */
    private var _binding: LoginDialogPrivacyHintBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: LoginDialogPrivacyHintBinding
        get() = _binding!!

    private var isInitialized: Boolean = false

    /**
     * Builds the consent text and attaches spans by character offset; setSpan throws if any end
     * offset goes past the text length, so the template and the offsets must change together.
     */
    private fun getClickableSpan(): SpannableString {
        val appName = "${getAppName(context)}"
        var spannableString =
            SpannableString("${appName}欢迎您点击链接查看并阅读，如您充分理解并同意，请点击“同意并继续”按钮，我们将竭诚为您服务，感谢您的信任！")
        // With a non-empty license the text is rebuilt with the license inserted right after the
        // app name, and that range becomes a link to licenseUrl; e.g. a 4-character app name and
        // 6-character license give the span 4..10.
        if (!TextUtils.isEmpty(license)) {
            spannableString =
                SpannableString("${appName}${license}欢迎您点击链接查看并阅读，如您充分理解并同意，请点击“同意并继续”按钮，我们将竭诚为您服务，感谢您的信任！")

            spannableString.setSpan(
                //许可协议文本，紧跟在应用名之后
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openWebview(licenseUrl)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false //隐藏文字下面的下划线
                    }
                }, appName.length, "${appName}${license}".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // These four link ranges (23..31, 32..40, 41..48, 49..55) are fixed offsets into the whole
        // string, not shifted by the app name or license length; each opens a URL read from the
        // constant config when tapped.
        spannableString.setSpan(
            //《用户协议》   用数字来锁定位置
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebview(ConfigManager.getConstantConfig().privacyConstant.serviceAgreement)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false //隐藏文字下面的下划线
                }
            }, 23, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            //《隐私政策》
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebview(ConfigManager.getConstantConfig().privacyConstant.privacyAgreement)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false //隐藏文字下面的下划线
                }
            }, 32, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            //《儿童隐私政策》
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebview(ConfigManager.getConstantConfig().privacyConstant.childPolicy)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false //隐藏文字下面的下划线
                }
            }, 41, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            //《第三方信息共享清单》
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebview(ConfigManager.getConstantConfig().privacyConstant.sdkAgreement)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false //隐藏文字下面的下划线
                }
            }, 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Bold starts at 60 plus the license length, e.g. a 6-character license gives 66 to the
        // end, while the color below always starts at 60.
        var spanlength = 60
        if (!TextUtils.isEmpty(license)) {
            spanlength = 60 + (license?.length ?: 0)
        }

        spannableString.setSpan(
            //变粗
            StyleSpan(Typeface.BOLD), spanlength,
            spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7575")), 60,
            spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    private fun initView() {
        // The link spans only react to taps because LinkMovementMethod is set on the same
        // TextView.
        with(binding) {
            contentTv.text = getClickableSpan()
            contentTv.movementMethod = LinkMovementMethod.getInstance()
            msg1Tv.text =
                "1、为了基于您所在位置向您推荐用户，我们可能会向您申请位置权限并获取您的位置信息。\n2、为保障平台安全和运营安全，我们可能会申请系统权限收集手机号码、IMEI、IMSI等设备信息用户平台安全风控。\n3、通信录、GPS、摄像头、麦克风、相册等敏感权限均不会默认开启，只有经过您的明示授权才会为实现功能或者服务时开启使用，您均可以拒绝且不影响您使用本产品的其他功能。"
            // onAgree runs before the click is tracked and before the dialog is dismissed.
            agreeBtn.setOnClickListener {
                callback?.onAgree()
                Analytics.findService(UserPlugin::class.java)?.track(ClickEvent().apply {
                    elementId = "button_agree"
                    pageName = "privacy_policy_of_popover"
                })

                dismiss()
            }

            // Mirrors the agree button but reports onRefuse and tracks "button_refuse".
            disagreeTv.setOnClickListener {
                callback?.onRefuse()
                Analytics.findService(UserPlugin::class.java)?.track(ClickEvent().apply {
                    elementId = "button_refuse"
                    pageName = "privacy_policy_of_popover"
                })

                dismiss()
            }

            // Width is 85% of the screen, e.g. 1080 px gives 918 px; height wraps the content.
            dialog?.window?.setLayout(
                (screenWidth * 0.85).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Cancel and back both map to refusal, so leaving the dialog without the agree button
            // counts as refusing.
            dialog?.setOnCancelListener {
                callback?.onRefuse()
            }
            setOnBackListener {
                callback?.onRefuse()
            }
        }
    }

    /**
     * Builds a route to "/webview" carrying the link target as its "url" parameter.
     */
    private fun openWebview(url: String) {
        Router.createRoute("/webview").apply {
            addParameter("url", url)
        }.build()
    }

    /**
     * Receives the user's choice; onRefuse can be called from the refuse text, a cancel or the
     * back key.
     */
    interface PrivacyCallback {
        fun onAgree()
        fun onRefuse()
    }

    /**
     * Touching outside does not cancel the dialog, so outside taps never trigger onRefuse.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the dialog framework adds the root view.
        _binding = LoginDialogPrivacyHintBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    /**
     * Clears the binding so the destroyed view is not held by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Tracks a page view on every resume, so returning from a link target counts again.
     */
    override fun onResume() {
        super.onResume()
        Analytics.findService(UserPlugin::class.java)?.track(PageViewEvent().apply {
            put("\$title", "privacy_policy_of_popover")
        })
    }

    /**
     * initView needs the binding, so it must run only after onCreateView has set it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
