/*
 * Callback-based contract for avatar upload and member creation, each reporting a success flag
 * plus a message.
 */
package login.register.data

import com.daltavia.core.common.bean.member.Member

interface RegisterRepo {

    fun uploadAvatarFile(path: String, cb: (Boolean, String) -> Unit)

    fun createUser(
        authId: String,
        sex: Int,
        nickname: String,
        age: Int,
        birthday: String,
        inviteCode: String,
        callback: ((Boolean, String, Member?) -> Unit)?
    )
}
