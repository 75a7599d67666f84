/*
 * Handles the education item picked in the dialog. It shows the item's text on the education row,
 * stores the item's list position as educationIndex and passes the text to updateEducation.
 */
package com.obdavex.member.ui.baseinfo

import android.content.Context
import app.member.config.MemberLog
import com.contrarywind.interfaces.IPickerViewData

class EducationPickedCallback(val educationConfig: ArrayList<out IPickerViewData>, context: Context, val owner: EducationClickListener): (IPickerViewData?) -> Unit {

    override fun invoke(p1: IPickerViewData?) {

        MemberLog.logger.i("BaseInfoFragment", "SinglePickerViewDialog::education = $p1")

        owner.fragment.apply {

            mBinding?.item6Education?.showValueTips(p1?.pickerViewText, true)

            // indexOf gives -1 for null or an unlisted item, and EducationClickListener resets
            // that to 0 on the next open.
            mViewModel?.educationIndex = educationConfig.indexOf(p1)

            mViewModel?.updateEducation(p1?.pickerViewText)

        }

    }

}
