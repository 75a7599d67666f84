/*
 * When the base class calls onNoDoubleClick for a click, this navigates to the fragment built by
 * SignatureFragment.createFragment().
 */
package com.obdavex.member.ui.baseinfo

import android.view.View
import com.obdavex.member.ui.signature.SignatureFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.navigation.NavigationManager

class BaseInfoFragmentToSignVoiceListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        NavigationManager.navigateFragment(SignatureFragment.createFragment(),
                true)
    }
}
