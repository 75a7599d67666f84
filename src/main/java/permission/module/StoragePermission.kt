/*
 * Declares a storage permission group with two album modules, one under the Information category
 * and one under Conversation. The base init sets flag "galley" and the system hint, and each
 * object's init then swaps in its category name. dismiss passes true to grantOrDeny on every
 * module from getModuleList.
 */
package permission.module

import android.Manifest
import app.permission.module.ModulePermission
import app.permission.module.PermissionCategory
import com.daltavia.core.permission.R

sealed class StoragePermission : ModulePermission() {

    init {
        // StorageSpacePermission uses the same flag "galley" and the same two Android permissions,
        // so the flag alone does not tell the two groups apart.
        flag = "galley"
        hint.apply {
            systemName = "存储"
            systemIcon = R.drawable.icon_permission_photo
            systemDescriptionShort = "发送相册内的照片与视频等功能"
            systemDescriptionLong =
                "访问和保存到系统相册及文件。你可以设置是否允许以下功能使用该权限，或前往系统设置更改对样例应用的授权"
        }
    }

    override fun getPermissions(): Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    override fun getDefaultModules(): Array<ModulePermission> = arrayOf(
            AlbumView,
            AlbumShareToFriend
        )

    /**
     * Keeps flag "galley" and sets no module text.
     */
    object Placeholder : StoragePermission()

    object AlbumView : StoragePermission() {
        init {
            PermissionCategory.Information.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以查看和选择相册里的图片上传头像、相册、资料页视频"
                }
            }
        }
    }

    object AlbumShareToFriend : StoragePermission() {
        init {
            PermissionCategory.Conversation.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以查看和选择相册里的图片视频以发送给好友"
                }
            }
        }
    }

    override fun dismiss() {
        getModuleList().forEach { it.grantOrDeny(true) }
    }

}
