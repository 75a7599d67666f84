package storage.config

/**
 * 存储配置信息
 */
data class StorageConfig(
    /** 偏好设置存储模式 */
    var preferenceMode: StorageMode = StorageMode.NATIVE,

    /** 调试模式 */
    var debug: Boolean = false
)
