/*
 * Opens the education picker for BaseInfoFragment. It reads the configured option list and makes
 * sure the view model's stored index points inside it. It then keeps a preselected
 * SinglePickerViewDialog in the fragment's educationPickerDialog and shows it.
 * EducationPickedCallback handles the choice.
 */
package com.obdavex.member.ui.baseinfo

import android.view.View
import app.member.config.MemberLog
import com.obdavex.member.common.view.SinglePickerViewDialog
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class EducationClickListener(

    val fragment: BaseInfoFragment

) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {

        fragment.apply fragment@{

            // Nothing opens when the fragment has no context or the config has no education list.
            context?.apply {

                appConfig?.member_common_config?.educationConfig?.let {

                    // Only 0 to size-1 is kept: null, -1 after an unmatched pick, or 7 with five
                    // options all become 0.
                    mViewModel?.educationIndex.let { index ->

                        if (index != null && index < it.size && index >= 0)
                            return@let

                        mViewModel?.educationIndex = 0

                    }

                    MemberLog.logger.i("BaseInfoFragment", "mViewModel?.educationSelectPosition = ${mViewModel?.educationIndex}")

                    educationPickerDialog = SinglePickerViewDialog(this, it, mViewModel?.educationIndex
                        ?: 0, EducationPickedCallback(it, this, this@EducationClickListener))

                    educationPickerDialog?.show()

                }

            }

        }

    }

}
