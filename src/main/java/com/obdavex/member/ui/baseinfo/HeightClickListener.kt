/*
 * Opens the height picker for BaseInfoFragment. When the configured height list has entries, it
 * clamps the view model's heightIndex into range. It then stores a SinglePickerViewDialog
 * preselected at that index in heightPickerDialog and shows it. HeightPickedCallback receives the
 * choice.
 */
package com.obdavex.member.ui.baseinfo

import android.view.View
import app.member.config.MemberLog
import com.obdavex.member.common.view.SinglePickerViewDialog
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class HeightClickListener(

    val fragment: BaseInfoFragment

) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {

        fragment.apply fragment@{

            context?.apply {

                val heightConfig = appConfig?.member_common_config?.heightConfig

                // An empty list opens no dialog, the same as a missing list or a missing context.
                if(!heightConfig.isNullOrEmpty()) {

                    // This logs the stored index before it is range-checked, so the logged value
                    // may differ from the one used.
                    MemberLog.logger.i("BaseInfoFragment", "mViewModel?.heightSelectPosition = ${mViewModel?.heightIndex}")

                    // Out-of-range or null values become 0; for example, 12 with ten entries
                    // becomes 0.
                    mViewModel?.heightIndex.let {

                        if(it != null && it < heightConfig.size && it >= 0)
                            return@let

                        mViewModel?.heightIndex = 0

                    }

                    heightPickerDialog = SinglePickerViewDialog(this, heightConfig, mViewModel?.heightIndex ?: 0, HeightPickedCallback(heightConfig, this@HeightClickListener))

                    heightPickerDialog?.show()

                }

            }

        }

    }

}
