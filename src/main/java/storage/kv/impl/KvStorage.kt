package storage.kv.impl

/**
 * Key-Value 存储封装
 */
abstract class KvStorage(name: String) {
    /**
     * 从偏好设置中读取 Boolean 值
     * @param key   存储 KEY
     * @return      存储的值
     */
    abstract fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    /**
     * 存储 Boolean 值
     * @param key   存储 KEY
     * @param value 存储的值
     */
    abstract fun putBoolean(key: String, value: Boolean?)

    /**
     * 从偏好设置中读取 Float 值
     * @param key   存储 KEY
     * @return  存储的值
     */
    abstract fun getFloat(key: String, defaultValue: Float): Float

    /**
     * 存储 Float 值
     * @param key   存储 KEY
     * @param value 存储的值
     */
    abstract fun putFloat(key: String, value: Float?)

    /**
     * 从偏好设置中读取 Int 值
     * @param key   存储 KEY
     * @return  存储的值
     */
    abstract fun getInt(key: String, defaultValue: Int = 0): Int

    /**
     * 存储 Int 值
     * @param key   存储 KEY
     * @param value 存储的值
     */
    abstract fun putInt(key: String, value: Int?)

    /**
     * 从偏好设置中读取 Long 值
     * @param key   存储 KEY
     * @return  存储的值
     */
    abstract fun getLong(key: String, defaultValue: Long = 0L): Long

    /**
     * 存储 Long 值
     * @param key   存储 KEY
     * @param value 存储的值
     */
    abstract fun putLong(key: String, value: Long?)

    /**
     * 从偏好设置中读取 String 值
     * @param key   存储 KEY
     * @return  存储的值
     */
    abstract fun getString(key: String): String?

    /**
     * 从偏好设置中读取 String 值
     * @param key     存储 KEY
     * @param default 默认值
     * @return  存储的值
     */
    abstract fun getStringOrDefault(key: String, default: String): String

    /**
     * 存储 String 值
     * @param key   存储 KEY
     * @param value 存储的值
     */
    abstract fun putString(key: String, value: String?)

    /**
     * 移除指定 {@code KEY}
     * @param key       存储 KEY
     */
    abstract fun remove(key: String): Boolean

    /**
     * 清空存储
     */
    abstract fun clear()
}
