package app.guard.device

interface InitCallback {
    /**
     * ShumeiDeviceProvider passes errorCode 0 on success, -1 when attempts run out, and -2 on an
     * exception.
     */
    fun onResult(
        success: Boolean,       // 是否成功
        errorCode: Int,         // 错误码
        errorMsg: String,       // 错误信息
        initCounter: Int,       // 初始化计数器
        sessionId: String,      // 会话ID
        costInMills: Int        // sdk初始化耗时
    )
}
