/*
 * Hosts a WebContentFragment as a child tagged "content" beneath a title bar that shows the loaded
 * page's title and a back button. onCreateView inflates the layout and injects route parameters
 * into url, title, js_enable and show_loading. It then creates or recovers the child and hands it
 * url and js_enable, and only after that wires both back paths. Each back path asks the child to
 * go back, passing an action that pops the NavigationManager stack. onPageReset consults the
 * shared mCurrClickingBack flag, so it pops the stack only when no back press is in progress.
 * onCreate and onDestroy switch the window between resize and no adjustment for the soft keyboard.
 */
package com.daltavia.feature.webview.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import app.navigation.NavigationManager
import app.router.Router
import webview.core.WebLogHolder
import app.webview.bridge.WebViewListener
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.webview.R
import com.daltavia.feature.webview.databinding.WebviewFragmentBinding

class WebViewFragment : BaseFragment() {

    private var _binding: WebviewFragmentBinding? = null
    /**
     * Non-null access that throws if used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    var contentFragment: WebContentFragment? = null

    // true while a back press from the title bar's back button or the system is being handled
    private var mCurrClickingBack: Boolean = false

    @JvmField
    var title: String? = null

    var url: String? = null

    private val TAG = "WebViewActivity"

    var js_enable: Boolean = true

    var show_loading: Boolean = true

    private fun initBack() {
        // Both actions only call NavigationManager.popBackStack(); popBack receives one as its
        // callback.
        val backClickListener = ListenerPopAction
        val backListener = ContentPopAction
        // The flag is true only during the synchronous popBack call, so an onPageReset raised
        // inside it does not pop the stack a second time.
        binding.titleBinding.backButton.setOnClickListener { view ->
            mCurrClickingBack = true
            contentFragment?.popBack(backClickListener)
            mCurrClickingBack = false
        }
        setOnBackListener {
            mCurrClickingBack = true
            contentFragment?.popBack(backListener)
            mCurrClickingBack = false
        }
    }

    private fun initWebContent(savedInstanceState: Bundle?) {
        // On restore the FragmentManager brings back the child tagged "content" itself, so it is
        // looked up then and only created and added on first creation.
        contentFragment = if (savedInstanceState == null) WebContentFragment()
            else childFragmentManager.findFragmentByTag("content") as? WebContentFragment
        run {
            contentFragment?.setWebListener(object : WebViewListener {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Each finished load puts the WebView's document title into the title bar.
                    binding.titleBinding.titleView.text = view?.title
                }

                override fun onPageReset() {
                    WebLogHolder.logger.i(TAG, "initWebContent -> onWebViewGoBack :: mCurrClickingBack = $mCurrClickingBack")
                    // A page reset outside a back press closes this screen through the navigation
                    // stack.
                    if (!mCurrClickingBack) {
                        NavigationManager.popBackStack()
                    }
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}
            })
            if (savedInstanceState == null) contentFragment?.arguments = Bundle().apply {
                putString("url", url)
                putBoolean("js_enable", js_enable)
            }
            // Adding the child only on first creation avoids a duplicate "content" fragment after
            // restore.
            if (savedInstanceState == null) contentFragment?.let {
                childFragmentManager.beginTransaction()
                    .add(R.id.content, it, "content")
                    .commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatus(true)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WebviewFragmentBinding.inflate(inflater)
        // Must run before initWebContent, which copies the injected url and js_enable into the
        // child's arguments.
        Router.inject(this)
        initWebContent(savedInstanceState)
        // The listeners read binding, so this runs after inflation.
        initBack()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts the window's soft input mode back from the adjust-resize mode set in onCreate.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    object ListenerPopAction : () -> Unit {
        override fun invoke() {
            NavigationManager.popBackStack()
        }
    }

    object ContentPopAction : () -> Unit {
        override fun invoke() {
            NavigationManager.popBackStack()
        }
    }
}
