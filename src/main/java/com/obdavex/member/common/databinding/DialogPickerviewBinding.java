package com.obdavex.member.common.databinding;

import androidx.viewbinding.ViewBinding;

public final class DialogPickerviewBinding implements ViewBinding {

}
