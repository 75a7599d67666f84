/*
 * Opens the salary picker for BaseInfoFragment. It reads the configured salary list and resets the
 * view model's salaryIndex to 0 unless it lies in 0 to size-1. It then stores a preselected
 * SinglePickerViewDialog in salaryPickerDialog and shows it. SalaryPickedCallback receives the
 * chosen item.
 */
package com.obdavex.member.ui.baseinfo

import android.view.View
import app.member.config.MemberLog
import com.obdavex.member.common.view.SinglePickerViewDialog
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class SalaryClickListener(

    val fragment: BaseInfoFragment

) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {

        fragment.apply fragment@{

            context?.apply {

                appConfig?.member_common_config?.salaryConfig?.let {

                    // The stored index is logged before the range check below can change it.
                    MemberLog.logger.i("BaseInfoFragment", "mViewModel?.salarySelectPosition = ${mViewModel?.salaryIndex}")

                    // For example, -1 or 9 with six entries becomes 0.
                    mViewModel?.salaryIndex.let { index ->

                        if (index != null && index < it.size && index >= 0)
                            return@let

                        mViewModel?.salaryIndex = 0

                    }

                    salaryPickerDialog = SinglePickerViewDialog(this, it, mViewModel?.salaryIndex ?: 0, SalaryPickedCallback(it, this, this@SalaryClickListener))

                    salaryPickerDialog?.show()

                }

            }

        }

    }

}
