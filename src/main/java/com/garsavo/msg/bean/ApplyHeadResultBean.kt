/*
 * Pairs a message id with its ApplyHead; either one may be null.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel

class ApplyHeadResultBean(var msgId: String?, var applyHead: ApplyHead?) : JsonModel()
