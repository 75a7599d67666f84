/*
 * Handles taps on the labor union management row, with repeated taps filtered by
 * NoDoubleClickListener. The URL is read from the constant config at tap time and opened in
 * /webview.
 */
package com.obdavex.member.ui

import android.view.View
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.router.Router
import feature.config.ConfigManager

internal object WebviewNoDoubleClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val url = ConfigManager.getConstantConfig().memberSetConstant.laborUnionManage
        Router.navigateWithParams("/webview", "url" to url)
    }
}
