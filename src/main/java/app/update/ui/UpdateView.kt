/*
 * Lets the presenter set the dialog's texts and close rule, and dismiss it.
 */
package app.update.ui

interface UpdateView {
    fun setAllowManualClose(allowManualClose: Boolean)
    fun setTitle(title: String)
    fun setSubTitle(subTitle: String)
    fun setDesc(desc: String)

    fun close()
}
