/*
 * Entry point for uploading an avatar chosen by file path.
 */
package login.register.view

interface AvatarPresenter {

    fun uploadBySelect(path: String)

}
