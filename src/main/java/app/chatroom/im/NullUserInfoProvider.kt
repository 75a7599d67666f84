/*
 * Installed by buildSdkOptions as SDKOptions.userInfoProvider, so the SDK gets no user info,
 * notifier display name or notifier avatar from the app, whatever account or session it asks
 * about.
 */
package app.chatroom.im

import android.graphics.Bitmap
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.UserInfoProvider
import com.netease.nimlib.sdk.uinfo.model.UserInfo

/**
 * 不向SDK提供任何用户信息，所有方法均返回null
 */
class NullUserInfoProvider : UserInfoProvider {
    override fun getUserInfo(account: String): UserInfo? {
        return null
    }

    override fun getDisplayNameForMessageNotifier(
        account: String,
        sessionId: String,
        sessionType: SessionTypeEnum?
    ): String? {
        return null
    }

    override fun getAvatarForMessageNotifier(
        sessionType: SessionTypeEnum?,
        sessionId: String?
    ): Bitmap? {
        return null
    }
}
