package app.crash.api

/**
 * 日志上传接口
 *
 */
interface LogUploader {

    /**
     * 上传日志接口
     *
     * @param logPath 日志文件路径
     */
    @Throws(Exception::class)
    fun upload(logPath: String?, crashType: String?)

}
