/*
 * Defines the dialog steps a view calls: setup, download, close.
 */
package app.update.ui

interface UpdatePresenter {

    /**
     * 执行初始化
     */
    fun initialize()

    /**
     * 下载
     */
    fun onDownload()

    /**
     * 取消
     */
    fun onClose()

}
