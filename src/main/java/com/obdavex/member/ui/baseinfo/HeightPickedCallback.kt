package com.obdavex.member.ui.baseinfo

import app.member.config.MemberLog
import f.e.b.a

class HeightPickedCallback(val heightConfig: ArrayList<out a>, val owner: HeightClickListener): (a?) -> Unit {

    override fun invoke(p1: a?) {

        MemberLog.logger().i("BaseInfoFragment", "SinglePickerViewDialog::heihgt = $p1")

        owner.fragment.apply {

            mBinding?.item7Occupation?.showValueTips(p1?.pickerViewText, true)

            // indexOf yields -1 for a null or unlisted item; the next click resets that to 0.
            mViewModel?.maxPhotoCount = heightConfig.indexOf(p1)

            mViewModel?.updateHeight(p1?.pickerViewText)

        }

    }

}
