/*
 * Builds the camera permission group as a sealed hierarchy. The class init sets flag to "camera"
 * and fills the system-level hint, and each nested object then adds its own module flag and module
 * text. getDefaultModules returns the three feature objects, and getPermissions names the single
 * Android permission they share. dismiss passes true to grantOrDeny on every entry that the
 * inherited getModuleList returns.
 */
package permission.module

import android.Manifest
import app.log2.Log2
import app.permission.module.ModulePermission
import app.permission.module.PermissionCategory
import com.daltavia.core.permission.R

sealed class CameraMatchPermission : ModulePermission() {

    /**
     * Runs before each nested object's own init, so the object's later flag assignment replaces
     * "camera" while the system hint fields set here stay.
     */
    init {
        flag = "camera"
        hint.systemName = "相机"
        hint.systemIcon = R.drawable.icon_permission_camera
        hint.systemDescriptionShort = "拍摄后发送图片或视频、个人信息、视频匹配等功能"
        hint.systemDescriptionLong =
            "访问相机以提供拍摄聊天、个人信息、视频匹配等功能。你可以设置是否允许以下功能使用该权限，或前往系统设置更改对样例应用的授权"
    }

    override fun getDefaultModules(): Array<ModulePermission> {
            // Logs on every call, not just once; referencing the three objects below also triggers
            // their one-time initialization on first access.
            Log2.debug("MModulePermission", "init")
            return arrayOf(
                SendToFriend,
                AvatarUpload,
                VideoMatch
            )
        }

    override fun getPermissions(): Array<String> = arrayOf(Manifest.permission.CAMERA)

    /**
     * Has no init of its own, so it keeps flag "camera" and sets no module name or description.
     */
    object Placeholder : CameraMatchPermission()

    object SendToFriend : CameraMatchPermission() {
        init {
            PermissionCategory.Conversation.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以拍摄照片或视频发送给朋友"
                }
            }.also { Log2.debug("MModulePermission", toString()) }
        }
    }

    object AvatarUpload : CameraMatchPermission() {
        init {
            PermissionCategory.Information.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以拍摄照片以上传头像"
                }
            }.also { Log2.debug("MModulePermission", toString()) }
        }
    }

    object VideoMatch : CameraMatchPermission() {
        init {
            PermissionCategory.VideoMatch.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以使用视频匹配功能"
                }
            }.also { Log2.debug("MModulePermission", toString()) }
        }
    }
    override fun dismiss() {
        getModuleList().forEach { it.grantOrDeny(true) }
    }

}
