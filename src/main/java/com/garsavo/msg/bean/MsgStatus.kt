package com.garsavo.msg.bean

import app.common.model.JsonModel

/**
 * Empty JSON model that declares no fields of its own.
 */
class MsgStatus : JsonModel()
