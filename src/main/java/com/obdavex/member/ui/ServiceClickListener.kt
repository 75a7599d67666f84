/*
 * On each click, reads the feedback page URL from the constant config at that moment and opens it
 * through the /webview route as the "url" parameter.
 */
package com.obdavex.member.ui

import android.view.View
import app.router.Router
import feature.config.ConfigManager

internal object ServiceClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = ConfigManager.getConstantConfig().memberSetConstant.helpFeedbackH5
        Router.navigateWithParams(
            "/webview",
            "url" to url
        )
    }
}
