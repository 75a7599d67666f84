/*
 * Click handler that opens the /webview route with the memberDeleteH5 address from ConfigManager's
 * member constants, then reports the click to Sensors Data auto-tracking.
 */
package com.obdavex.member.security

import android.view.View
import app.router.Router
import feature.config.ConfigManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object DestroyAccountClickListener : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        Router.navigateWithParams(
            "/webview",
            "url" to ConfigManager.getConstantConfig().memberConstant.memberDeleteH5)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
