/*
 * Handles a picked salary item. It shows its text on the income row, saves its position in
 * salaryConfig as salaryIndex (-1 if unmatched) and passes the text to updateSalary.
 */
package com.obdavex.member.ui.baseinfo

import android.content.Context
import app.member.config.MemberLog
import com.contrarywind.interfaces.IPickerViewData

class SalaryPickedCallback(val salaryConfig: ArrayList<out IPickerViewData>, context: Context, val owner: SalaryClickListener): (IPickerViewData?) -> Unit {

    override fun invoke(p1: IPickerViewData?) {

        MemberLog.logger.i("BaseInfoFragment", "SinglePickerViewDialog::education = $p1")

        owner.fragment.apply {

            mBinding?.item9Income?.showValueTips(p1?.pickerViewText, true)

            mViewModel?.salaryIndex = salaryConfig.indexOf(p1)

            mViewModel?.updateSalary(p1?.pickerViewText)

        }

    }

}
