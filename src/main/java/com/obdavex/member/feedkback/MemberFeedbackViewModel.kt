package com.obdavex.member.feedkback

import com.obdavex.member.common.base.BaseViewModel

/**
 * Desc: 会员反馈VM
 */
class MemberFeedbackViewModel : BaseViewModel()
