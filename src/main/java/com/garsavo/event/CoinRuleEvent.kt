/*
 * Event type that carries no fields of its own beyond JsonModel.
 */
package com.garsavo.event

import app.common.model.JsonModel

class CoinRuleEvent : JsonModel()
