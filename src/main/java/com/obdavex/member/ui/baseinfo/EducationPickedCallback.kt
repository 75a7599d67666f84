package com.obdavex.member.ui.baseinfo

import android.content.Context
import app.member.config.MemberLog
import f.e.b.a

class EducationPickedCallback(val educationConfig: ArrayList<out a>, context: Context, val owner: EducationClickListener): (a?) -> Unit {

    override fun invoke(p1: a?) {

        MemberLog.logger().i("BaseInfoFragment", "SinglePickerViewDialog::education = $p1")

        owner.fragment.apply {

            mBinding?.item9Income?.showValueTips(p1?.pickerViewText, true)

            // Stores -1 when the picked item is null or absent; the click listener later resets it
            // to 0.
            mViewModel?.educationIndex = educationConfig.indexOf(p1)

            mViewModel?.updateEducation(p1?.pickerViewText)

        }

    }

}
