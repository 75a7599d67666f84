/*
 * Each click that gets past the debounce first reports an invite popup click through MemberTracker
 * and then runs click. The report uses fixed placement values plus the constructor's type, source,
 * target user and element content.
 */
package com.obdavex.member.common.sensors.listener

import android.view.View
import app.member.analytics.MemberTracker
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

abstract class SensorInviteDialogClickListener(interval: Long? = 1000, key: String? = null,
                                      private val title: String?, private val ele_content: String?,
                                      private val target_user_id: String?,
                                      private val type: String?,private val source: String?) :
    NoDoubleClickListener(interval, key) {

    override fun onNoDoubleClick(view: View?) {
        // A null ele_content is sent as an empty string, while the other nullable values are
        // passed on as null.
        MemberTracker.instance.trackInvitingPopupClick(
            null,
            "center",
            type,
            source,
            target_user_id,
            ele_content ?: "",
            "pop_in_photo"
        )
        click(view)
    }

    abstract fun click(view: View?)
}
