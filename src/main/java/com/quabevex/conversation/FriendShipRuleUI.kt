/*
 * Shows a rounded dialog built from a fixed layout with no data to bind. Its sure button is the
 * only control wired up, and it simply closes the dialog.
 */
package com.quabevex.conversation

import android.content.Context
import android.view.View
import com.daltavia.core.uikit.component.UiKitBaseDialog
import msg.msg_api.R

class FriendShipRuleUI(baseContext: Context) : UiKitBaseDialog(baseContext, R.style.Theme_BaseDialog) {
    override fun setUiBeforShow() {
        setDialogRudis(16f)

        findViewById<View>(R.id.tv_sure)?.setOnClickListener { dismiss() }
    }

    override fun initDataAndView() {
    }

    override val layoutId: Int get() {
        return R.layout.msg_layout_friend_ship_rule
    }

}
