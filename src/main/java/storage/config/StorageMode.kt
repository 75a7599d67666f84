package storage.config

/**
 * 存储配置信息
 */
enum class StorageMode {
    /** 使用系统原生存储 {@code SharedPreference} */
    NATIVE,

    /** 使用存储 {@code MMKV} 框架 */
    MMKV
}
