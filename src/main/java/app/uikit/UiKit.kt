/*
 * Holds the UI kit's process-wide configuration and installs the default pull-to-refresh header
 * and footer for SmartRefreshLayout. configure applies a lambda to the stored Config and hands it
 * to initialize. initialize keeps that config, optionally initializes UiConfigureManager, and
 * registers creators that build the kit's classic header and footer with the configured loading
 * resource. Without a non-null context nothing is stored or installed.
 */
package app.uikit

import android.content.Context
import app.log2.Log2
import app.refresh.imagetype.UiConfigureManager
import com.daltavia.core.uikit.view.UiKitClassicsRefreshFooter
import com.daltavia.core.uikit.view.UiKitClassicsRefreshHeader
import app.common.core.ui.emoji.EmojiCache
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

object UiKit {
    val logger = Log2.createLogger("core:uikit")

    private val TAG = "c"
    private var config: Config = Config()

    fun reset() {
        // 下载 emoji 表情
        EmojiCache.downloadEmojiList()
    }

    fun getConfig(): Config {
        return config
    }

    /**
     * The lambda mutates the stored config in place, so its changes persist even when a null
     * context makes initialize do nothing.
     */
    fun configure(context: Context?, configure: Config.() -> Unit) {
        return initialize(context, config.apply(configure))
    }

    /**
     * A null config keeps the previous one; a null context skips everything, including storing the
     * new config.
     */
    fun initialize(context: Context?, config: Config?) {
        logger.info(TAG, "initialize :: context = $context, config = $config")
        context?.let {
            config?.let {
                UiKit.config = it
            }
            if (UiKit.config.enableConfigUi) {
                UiConfigureManager.getInstance().initConfigures(context)
            }
            // Takes the resource from the argument rather than the stored config, so a null config
            // installs creators that never call setResources while enableConfigUi is still read
            // from the stored config.
            setRefreshLayout(config?.loadingSvgResource)
        }
    }

    private fun setRefreshLayout(loadingSvgResource: String?) {
        logger.info(TAG, "setRefreshLayout :: setRefresh anim res to $loadingSvgResource")

        com.scwang.smartrefresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(
            RefreshHeaderCreator(
                loadingSvgResource
            )
        )
        com.scwang.smartrefresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator(
            RefreshFooterCreator(
                loadingSvgResource
            )
        )
    }

    /**
     * Fields are vars so configure's lambda can change them in place on the shared instance.
     */
    data class Config(
        var debug: Boolean = false,
        var memberAge: Int = 25,
        var loadingSvgResource: String? = null,
        var enableConfigUi: Boolean = true
    )

    class RefreshHeaderCreator(private val loadingSvgResource: String?) : DefaultRefreshHeaderCreator {
        override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return UiKitClassicsRefreshHeader(context).apply {
                // The same resource fills both setResources arguments; with null the header keeps
                // its built-in resources.
                if (loadingSvgResource != null) {
                    setResources(loadingSvgResource, loadingSvgResource)
                }
            }
        }
    }

    class RefreshFooterCreator(private val loadingSvgResource: String?) : DefaultRefreshFooterCreator {
        override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            return UiKitClassicsRefreshFooter(context).apply {
                if (loadingSvgResource != null) {
                    setResources(loadingSvgResource, loadingSvgResource)
                }
            }
        }
    }
}
