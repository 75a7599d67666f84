/*
 * Carries one intimacy setting entry. Every field is nullable and starts null, except
 * reward_count, which defaults to 0.
 */
package com.garsavo.bean.net

import app.common.model.JsonModel

class IntimacySettingItemBean:JsonModel() {
    var level:Int?=null
    var intimacy:Int?=null
    var tag:String?=null
    var proportion:String?=null
    var wechat_enable:Boolean?=null
    var sku_type:String?=null
    var integral_count:String?=null
    var special:String?=null
    var reward_count:Int=0
}
