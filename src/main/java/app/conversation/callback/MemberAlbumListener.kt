/*
 * Notifies that a member album item was clicked, passing its position.
 */
package app.conversation.callback

interface MemberAlbumListener {
    fun onClickMemberAlbum(targePosition: Int)
}
