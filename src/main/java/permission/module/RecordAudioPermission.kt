/*
 * Declares the microphone permission group. The base init sets flag "record_audio" and the system
 * hint, and three nested objects for voice messages, voice signature and voice chat each replace
 * the flag with a category name and add module text. Unlike the other groups, the base init also
 * calls getDefaultModules during construction. dismiss passes true to grantOrDeny on every module
 * from getModuleList.
 */
package permission.module

import android.Manifest
import app.permission.module.ModulePermission
import app.permission.module.PermissionCategory
import com.daltavia.core.permission.R

sealed class RecordAudioPermission : ModulePermission() {

    init {
        flag = "record_audio"
        // Inside apply, the call below goes to this instance's getDefaultModules, and its returned
        // array is not assigned anywhere in this block.
        hint.apply {
            systemName = "麦克风"
            systemIcon = R.drawable.icon_permission_record_audio
            systemDescriptionShort = "发送语音消息、聊天、个人信息等功能"
            systemDescriptionLong =
                "使用麦克风以提供语音消息、个人信息、语音聊天等服务。你可以设置是否允许以下功能使用该权限，或前往系统设置更改对样例应用的授权"
            // the module list is built once during construction
            getDefaultModules()
        }
    }

    override fun getPermissions(): Array<String> = arrayOf(
            Manifest.permission.RECORD_AUDIO
        )

    /**
     * The array order, VoiceMessage, VoiceSignature, VoiceChat, differs from declaration order;
     * callers receive the array order.
     */
    override fun getDefaultModules(): Array<ModulePermission> = arrayOf(
            VoiceMessage,
            VoiceSignature,
            VoiceChat
        )

    object Placeholder : RecordAudioPermission()

    object VoiceMessage : RecordAudioPermission() {
        init {
            PermissionCategory.Conversation.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以在私信中发送语音消息"
                }
            }
        }
    }

    object VoiceChat : RecordAudioPermission() {
        init {
            PermissionCategory.VoiceChat.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以使用语音聊天功能"
                }
            }
        }
    }

    object VoiceSignature : RecordAudioPermission() {
        init {
            PermissionCategory.Information.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以在资料页中上传语音签名"
                }
            }
        }
    }

    override fun dismiss() {
        getModuleList().forEach { it.grantOrDeny(true) }
    }

}
