/*
 * Declares a second storage group with three album modules for posting, avatar and chat sharing,
 * built the same way as StoragePermission. The base init sets flag "galley" and the system hint,
 * and each nested object replaces the flag with its PermissionCategory name. getPermissions
 * requests write and read external storage, and dismiss passes true to grantOrDeny on every module
 * from getModuleList.
 */
package permission.module

import android.Manifest
import app.permission.module.ModulePermission
import app.permission.module.PermissionCategory
import com.daltavia.core.permission.R

sealed class StorageSpacePermission : ModulePermission() {

    init {
        flag = "galley"
        hint.apply {
            systemName = "存储空间"
            systemIcon = R.drawable.icon_permission_photo
            systemDescriptionShort = "发送相册内的照片与视频等功能"
            systemDescriptionLong =
                "访问和保存到系统相册及文件。你可以设置是否允许以下功能使用该权限，或前往系统设置更改对示例应用的授权。"
        }
    }

    override fun getPermissions(): Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    /**
     * The returned order is AlbumPublish, AlbumAvatar, AlbumShare, the reverse of declaration
     * order.
     */
    override fun getDefaultModules(): Array<ModulePermission> = arrayOf(
            AlbumPublish,
            AlbumAvatar,
            AlbumShare
        )

    /**
     * With no init of its own, it keeps flag "galley" and the system hint, and has no module name
     * or description.
     */
    object Placeholder : StorageSpacePermission()

    object AlbumShare : StorageSpacePermission() {
        init {
            PermissionCategory.Conversation.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以查看和选择相册里的图片视频发送给朋友"
                }
            }
        }
    }

    object AlbumAvatar : StorageSpacePermission() {

        init {
            PermissionCategory.Information.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以查看和选择相册里的图片上传头像、相册"
                }
            }
        }
    }

    object AlbumPublish : StorageSpacePermission() {
        init {
            PermissionCategory.Publish.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以查看和选择相册里的图片发布动态"
                }
            }
        }
    }

    override fun dismiss() {
        getModuleList().forEach { it.grantOrDeny(true) }
    }

}
