/*
 * JSON model holding a single status string, empty until set.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel

class ApplyHead : JsonModel(){
    var status = ""
}
