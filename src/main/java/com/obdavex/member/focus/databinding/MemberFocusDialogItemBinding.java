package com.obdavex.member.focus.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields and no constructor.
 */
public final class MemberFocusDialogItemBinding implements ViewBinding {
}
