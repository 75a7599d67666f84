/*
 * Pairs a key with a value through constructor properties, both required and mutable.
 */
package com.garsavo.bean.net

import app.common.model.JsonModel

class ReportOptions(var key: String, var v: String): JsonModel()
