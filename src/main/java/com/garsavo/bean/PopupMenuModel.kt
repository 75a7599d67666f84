package com.garsavo.bean

import app.common.model.JsonModel

/**
 * Pairs a popup menu item ID with its display title.
 */
class PopupMenuModel(var itemId: Int, var title: String) : JsonModel()
