/*
 * On click, builds a new MemberSettingFragment and hands it to NavigationManager with the flag
 * true; the clicked view plays no part in building it.
 */
package com.obdavex.member.ui

import android.view.View
import com.obdavex.member.setting.MemberSettingFragment
import app.navigation.NavigationManager

internal object SettingClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationManager.navigateFragment(v.let {
            MemberSettingFragment.newInstance()
        }, true)
    }
}
