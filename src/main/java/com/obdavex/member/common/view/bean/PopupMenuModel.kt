package com.obdavex.member.common.view.bean

import app.common.model.JsonModel

/**
 * Popupwindow 菜单model
 */
data class PopupMenuModel(var itemId: Int, var title: String) : JsonModel()
