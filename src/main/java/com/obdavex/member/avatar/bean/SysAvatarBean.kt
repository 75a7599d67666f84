/*
 * Holds three nullable string lists, each starting out empty.
 */
package com.obdavex.member.avatar.bean

import androidx.annotation.Keep

@Keep
class SysAvatarBean {
    var celebrity: List<String>? = emptyList()
    var comic: List<String>? = emptyList()
    var sprout: List<String>? = emptyList()
}
