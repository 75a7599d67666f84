/*
 * Wraps one page of FollowMemberBean entries with total, likes and looks counts.
 */
package com.obdavex.member.focus.bean

import app.common.model.JsonModel

class RequestMemberListBean : JsonModel() {

    var member_list: List<FollowMemberBean> = ArrayList()

    var total_count = 0

    var likes_count: Int? = 0

    var looks_count: Int? = 0 //浏览数
}
