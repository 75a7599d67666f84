/*
 * Describes the notification permission to the permission module: its flag, the icon and texts
 * shown when asking, and which platform permissions to request.
 */
package app.base.core.permission.module.impl

import android.Manifest
import android.os.Build
import app.permission.module.ModulePermission
import com.daltavia.core.permission.R

/**
 * Showing notifications is a runtime permission from Android 13 on; before that it needs none.
 */
sealed class NotificationPermission : ModulePermission() {

    init {
        flag = "notification"
        hint.apply {
            systemName = "通知"
            systemIcon = R.drawable.icon_permission_notification
            systemDescriptionShort = "接收消息与来电提醒等功能"
            systemDescriptionLong =
                "发送通知以提醒新消息与来电。你可以前往系统设置更改对示例应用的授权。"
        }
    }

    /**
     * On API 33 and above this is POST_NOTIFICATIONS; below that, the empty array leaves nothing
     * to request.
     */
    override fun getPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            emptyArray()
        }

    override fun getDefaultModules(): Array<ModulePermission> = emptyArray()

    /**
     * The singleton through which the sealed class is used.
     */
    object Placeholder : NotificationPermission()
}
