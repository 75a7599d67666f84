/*
 * Fills a dialog builder with the camera notice: a title, a body, a cancel button that does
 * nothing, and a confirm button that opens the makeup route.
 */
package com.obdavex.member.ui

import feature.dialog.DialogBuilder

/**
 * 相机权限
 */
fun configureCameraDialog(dialogBuilder: DialogBuilder) {
    dialogBuilder.setTitle2("温馨提示")
    dialogBuilder.setContent2("您将使用【相机权限】进行美颜设置功能")
    dialogBuilder.negativeButton("取消", CancelNoOpAction)
    dialogBuilder.setPositiveButton("确定", NavigateToMakeupAction)
}
