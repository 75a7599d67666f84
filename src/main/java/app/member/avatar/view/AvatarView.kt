/*
 * Screen contract used by the presenter: messages, separate screen and list loading indicators,
 * the avatar list, and closing.
 */
package app.member.avatar.view

interface AvatarView {

    fun showMessage(message: String)

    fun setLoading(loading: Boolean)

    fun setAvatarLoading(loading: Boolean)

    fun loadAvatars(avatars: List<String>)

    fun close()
}
