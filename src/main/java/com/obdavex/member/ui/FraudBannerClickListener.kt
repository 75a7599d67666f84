/*
 * Handles taps on the anti-fraud banner, with repeated taps filtered by NoDoubleClickListener. The
 * banner URL is read from the constant config at tap time, not cached, and is opened in the
 * /webview route.
 */
package com.obdavex.member.ui

import android.view.View
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.router.Router
import feature.config.ConfigManager

object FraudBannerClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val url = ConfigManager.getConstantConfig().memberSetConstant.bannerAntiFraud
        Router.navigateWithParams("/webview", "url" to url)
    }
}
