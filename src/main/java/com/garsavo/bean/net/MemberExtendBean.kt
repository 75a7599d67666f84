/*
 * Parses a list of member status entries, each with online status, guardian flag, VIP expiry and
 * an optional nested IntimacyBean. That bean holds intimacy, level, call flags and task timing and
 * content. Every field is nullable, so readers must handle missing values.
 */
package com.garsavo.bean.net

import app.common.model.JsonModel

class MemberExtendBean : JsonModel() {
    var member_list: List<MemberStatusBean>? = null

    class MemberStatusBean : JsonModel() {
        var id: String? = null
        var online_status: Int? = null
        var is_guardian: Boolean? = null
        var vip_expired_time: Long? = null
        var member_intimacy: IntimacyBean? = null
    }

    class IntimacyBean : JsonModel() {
        var intimacy: Int? = null
        var level: Int? = null
        var audio_phone: Boolean? = null
        var vidio_phone: Boolean? = null
        var dvl_task_start: Long? = null
        var dvl_task_end: Long? = null
        var dvl_task_content: String? = null
        var dvl_start_level: Int? = null
        var has_dvl_task: Int? = null
    }
}
