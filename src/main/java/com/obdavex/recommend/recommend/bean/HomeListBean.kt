/*
 * Describes one user in a home list: profile text, an optional list of PictureBean photos, and
 * integer online and sex values that default to 0.
 */
package com.obdavex.recommend.recommend.bean

import lib.core.common.model.base.BaseBean

class HomeListBean : BaseBean() {
    // 距离
    var distance: String? = null

    // 年龄
    var age: Int? = null

    // 头像
    var avatar_url: String = ""

    // 用户名
    var nickname: String = ""

    // 誓言
    var pledge_content: String? = null

    var id: String? = null

    var pictures: List<PictureBean>? = null

    var online: Int = 0

    var sex: Int = 0

    var real_person: Int? = null
}
