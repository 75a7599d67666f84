/*
 * Defines the camera permission group for chat, live streaming, posting, avatar and real-name
 * features. The base init sets flag "camera" and the system hint, and five nested objects each
 * replace flag with a category name and add module text. getDefaultModules returns those five in a
 * fixed order, and getPermissions asks only for CAMERA. dismiss passes true to grantOrDeny for
 * every module from getModuleList.
 */
package permission.module

import android.Manifest
import app.log2.Log2
import app.permission.module.ModulePermission
import app.permission.module.PermissionCategory
import com.daltavia.core.permission.R

sealed class CameraPermission : ModulePermission() {

    init {
        flag = "camera"
        hint.systemName = "相机"
        hint.systemIcon = R.drawable.icon_permission_camera
        hint.systemDescriptionShort = "拍摄后发送图片或视频、开播、视频相亲等功能"
        hint.systemDescriptionLong = "访问相机以提供拍摄照片活视频、开播、视频相亲等功能。你可以设置是否允许一下功能使用该权限，或前往系统设置更改对示例应用的授权。"
    }

    override fun getDefaultModules(): Array<ModulePermission> {
            // Logs on each call; the array holds the same singleton objects every time, but the
            // array itself is newly built.
            Log2.debug("MModulePermission", "init")
            return arrayOf(
                SendToFriend,
                LiveStream,
                PublishPost,
                AvatarUpload,
                RealNameVerify
            )
        }

    override fun getPermissions(): Array<String> = arrayOf(Manifest.permission.CAMERA)

    object Placeholder : CameraPermission()

    object SendToFriend : CameraPermission() {
        init {
            // run makes Conversation the innermost receiver, so name and description resolve
            // against the category first; the block's result is the hint, and also keeps the
            // object as this, so toString logs the module object itself.
            PermissionCategory.Conversation.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以拍摄照片或视频发送给朋友"
                }
            }.also { Log2.debug("MModulePermission", toString()) }
        }
    }

    object LiveStream : CameraPermission() {
        init {
            PermissionCategory.VideoLive.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以在视频房间中视频直播"
                }
            }.also { Log2.debug("MModulePermission", toString()) }
        }
    }

    object PublishPost : CameraPermission() {
        init {
            PermissionCategory.Publish.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以拍摄图片或视频以发布动态"
                }
            }.also { Log2.debug("MModulePermission", toString()) }
        }
    }

    object AvatarUpload : CameraPermission() {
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

    object RealNameVerify : CameraPermission() {
        init {
            PermissionCategory.Verified.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以开启摄像头以完成实名认证"
                }
            }.also { Log2.debug("MModulePermission", toString()) }
        }
    }

    /**
     * Every entry gets the same argument true, so no module is treated differently here.
     */
    override fun dismiss() {
        getModuleList().forEach { it.grantOrDeny(true) }
    }

}
