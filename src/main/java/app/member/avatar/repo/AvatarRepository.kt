/*
 * Callback-based contract for uploading a file or system avatar and listing system avatars per
 * gender.
 */
package app.member.avatar.repo

interface AvatarRepository {

    fun uploadAvatarFile(path: String, callback: (Boolean, String?) -> Unit)

    fun getSysAvatars(gender: Int, callback: (List<String>) -> Unit)

    fun uploadSysAvatar(url: String, callback: (Boolean, String?) -> Unit)
}
