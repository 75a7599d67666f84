/*
 * Handles a picked height. It shows the item's text on the height row, records its position in
 * heightConfig as heightIndex and forwards the text to updateHeight; an unmatched item records -1.
 */
package com.obdavex.member.ui.baseinfo

import app.member.config.MemberLog
import com.contrarywind.interfaces.IPickerViewData

class HeightPickedCallback(val heightConfig: ArrayList<out IPickerViewData>, val owner: HeightClickListener): (IPickerViewData?) -> Unit {

    override fun invoke(p1: IPickerViewData?) {

        MemberLog.logger.i("BaseInfoFragment", "SinglePickerViewDialog::heihgt = $p1")

        owner.fragment.apply {

            mBinding?.item4Height?.showValueTips(p1?.pickerViewText, true)

            mViewModel?.heightIndex = heightConfig.indexOf(p1)

            mViewModel?.updateHeight(p1?.pickerViewText)

        }

    }

}
