/*
 * Wraps MineBaseInfoShowBean under a data property, which is null when absent.
 */
package com.obdavex.member.data.bean

import androidx.annotation.Keep

@Keep
class MineBaseInfoShowBeanWrapper(var data: MineBaseInfoShowBean? = null)
