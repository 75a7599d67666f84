/*
 * Shows a WeChat H5 payment page in a dialog and reports back once the user returns from WeChat.
 * start opens the dialog only when the URL's host is in the allow list and an order number is
 * given, and it passes both as fragment arguments. The WebView loads that URL. When the page
 * navigates to a weixin: link, the link is opened outside the app and a flag is set. On the next
 * onResume that flag sends a WeChat H5 PayResult to PayResultService and closes the dialog.
 */
package com.daltavia.core.pay.service

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.parse.isNullish
import common.ui.DialogHelper
import app.pay.core.PayLogs
import app.pay.core.model.PayMethod2
import com.daltavia.core.pay.R
import com.daltavia.core.pay.common.bean.PayResult
import com.daltavia.core.pay.databinding.PayH5WxActivityBinding

class WxH5Page : DialogFragment() {

    /**
     * Created once in onCreateView and then kept, so initWebView and the page load run only on the
     * first view creation.
     */
    private var binding: PayH5WxActivityBinding? = null
    /**
     * Set only after a weixin: link is launched, so the resume that follows opening the dialog
     * does not report anything.
     */
    private var isStartedWx: Boolean = false
    private var outTradeNo: String? = null

    private fun initWebView() {
        PayLogs.logger.i(TAG, "initWebView:: ")
        binding?.webView?.settings?.let {
            it.javaScriptEnabled = true
        }
        // This client is what catches weixin: links before the WebView tries to load them itself.
        binding?.webView?.webViewClient = PayWebViewClient()

        // Read here because onResume needs it for the status check.
        outTradeNo = this.arguments?.getString("out_trade_no")

        this.arguments?.let {
            val url: String? = it.getString("url")
            url?.let {
                PayLogs.logger.i(TAG, "initWebView:: url=$it")
                binding?.webView?.apply {
                    loadUrl(url)
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.WxDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        PayLogs.logger.i(TAG, "onCreateView:: ")
        if (binding == null) {
            binding = PayH5WxActivityBinding.inflate(layoutInflater)

           initWebView()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        PayLogs.logger.i(TAG, "onResume:: ")
        // Returning from WeChat: hand the order over for a status check
        if (isStartedWx) {

            // Only the order number, method and H5 flag are filled in; success stays false and
            // resultType stays the Toast ordinal, which routes the result into the status-check
            // path of PayResultService.
            val payResult: PayResult = PayResult()
            payResult.out_trade_no = outTradeNo
            payResult.payMethod = PayMethod2.WX.key
            payResult.isWxH5 = true

            // The action alone is an implicit intent; setPackage limits it to this app, because
            // Android 5.0 and later reject implicit service intents.
            val intent = Intent("com.daltavia.pay.PayResultService")
            intent.putExtra("pay_result", payResult)
            intent.setPackage(DialogHelper.getContext().packageName)
            requireActivity().startService(intent)
            // Dismissing with state loss allowed avoids an exception if the fragment state has
            // already been saved.
            dismissAllowingStateLoss()
        }
    }

    inner class PayWebViewClient : WebViewClient() {

        override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            PayLogs.logger.i(TAG, "onPageStarted:: url = $url")
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            PayLogs.logger.i(TAG, "shouldOverrideUrlLoading: url= $url");

            // Other URLs return false and load in the WebView. If no app handles the weixin:
            // scheme, startActivity throws ActivityNotFoundException and the flag is never set.
            if (url != null && url.startsWith("weixin:")) {
                val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
                startActivity(intent)
                isStartedWx = true
                return true
            }
            return false
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            url: String?
        ): WebResourceResponse? {

            // Returning null lets the WebView fetch every request itself.
            return null
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {

        }
    }

    companion object {
        private val TAG: String = javaClass.simpleName

        // Hosts whose payment pages may be opened
        private val safeUrl: List<String> = listOf("test1-api.example", "api.example")

        fun start(manager: FragmentManager?, url: String?, outTradeNo: String?) {
            PayLogs.logger.i(TAG, "start:: url=$url, out_trade_no=$outTradeNo")
            // Nothing is shown unless both url and outTradeNo pass the isNullish checks and a
            // manager is given.
            if (isNullish(url)) {
                return
            }
            url?.let {
                val uri = Uri.parse(url)
                val host: String? = uri.host
                val isSafe: Boolean = safeUrl.contains(host)
                PayLogs.logger.i(TAG, "start:: host is $host, isSafe=$isSafe");
                if (isSafe) {
                    if (isNullish(outTradeNo)) {
                        return
                    }
                    manager?.let {
                        val page = WxH5Page()
                        val arguments = Bundle()
                        arguments.putString("url", url)
                        arguments.putString("out_trade_no", outTradeNo)
                        page.arguments = arguments
                        // Each call creates a new dialog instance and adds it under the tag wxh5.
                        page.show(manager, "wxh5")
                    }
                }
            }
        }
    }
}
