/*
 * On a tap, calls the optional image helper callback, closes the given popup window, then reports
 * the click to Sensors analytics.
 */
package com.quabevex.manager

import android.view.View
import android.widget.PopupWindow
import app.im.handler.ImageHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OpenPopupMenuListener(
    private val listener: ImageHelper.ImageHelperCallback?, private val window: PopupWindow
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The callback runs before dismissal, and a null listener just skips this step.
        listener?.onComplete()
        window.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
