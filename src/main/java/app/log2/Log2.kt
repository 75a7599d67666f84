package app.log2

object Log2 {

    /**
     * Has no process name, so its lines carry no prefix.
     */
    private val defaultLogger = DefaultLogger()

    /**
     * Returns a new instance on each call. The name becomes the "[:name] " prefix and drives
     * selected-mode filtering.
     */
    @JvmStatic
    fun createLogger(processName: String?): Logger =
        DefaultLogger().apply { this.setProcessName(processName) }

    @JvmStatic
    fun verbose(tag: String, msg: String?) =
        defaultLogger.verbose(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String?) =
        defaultLogger.debug(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String?) =
        defaultLogger.info(tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String?) =
        defaultLogger.warn(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String?) =
        defaultLogger.error(tag, msg)

    @JvmStatic
    fun errorPersist(tag: String, msg: String?, persist: Boolean) =
        defaultLogger.errorPersist(tag, msg, persist)

    @JvmStatic
    fun infoPersist(tag: String, msg: String?, persist: Boolean) =
        defaultLogger.infoPersist(tag, msg, persist)

    @JvmStatic
    fun wtf(tag: String, msg: String?) =
        defaultLogger.wtf(tag, msg)
}
