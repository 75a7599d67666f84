/*
 * Declares an empty view model with no state beyond BaseViewModel.
 */
package com.obdavex.member.setting

import com.obdavex.member.common.base.BaseViewModel

class MemberSettingViewModel : BaseViewModel()
