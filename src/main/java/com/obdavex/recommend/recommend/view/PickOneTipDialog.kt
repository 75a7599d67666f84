/*
 * Shows a centered hint dialog from a fixed layout with a transparent background and 16f corner
 * radius, and sends one exposure event to the Sensors tracker from onCreate. initDataAndView is
 * left empty, so the layout is shown as is with no data bound.
 */
package com.obdavex.recommend.recommend.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import com.obdavex.recommend.R
import com.daltavia.core.uikit.component.UiKitBaseDialog

class PickOneTipDialog(baseContext: Context) :
    UiKitBaseDialog(baseContext, R.style.Theme_BaseDialog) {
    override val layoutId: Int get() {
        return R.layout.recommend_dialog_pick_one_tip
    }

    override fun initDataAndView() {}

    override fun setUiBeforShow() {
        setBackgroundTransparent(true)
        setBackgroundColor(Color.TRANSPARENT)
        setDialogRudis(16f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //埋点
        val event = TrackEvent("common_popup_expose").apply {
            put("\$title", "moment_page")
            put("common_popup_position", "center")
            put("common_popup_type", "poke_hint_pop")
        }
        // The safe call skips tracking without error when findService returns null.
        Analytics.findService(SensorsTracker::class.java)?.track2(event)
    }
}
