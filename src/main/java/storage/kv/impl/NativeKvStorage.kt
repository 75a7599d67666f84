package storage.kv.impl

import android.content.Context
import android.content.SharedPreferences
import storage.kv.KvStore

/**
 * Key-Value 存储封装（原生实现）
 */
internal class NativeKvStorage(private val name: String) : KvStorage(name) {
    /**
     * Opened lazily on each access while null, so a missing context is retried on later calls
     * instead of failing once.
     */
    private var preferences: SharedPreferences? = null
        get() {
            if (field == null) {
                loadPreferences()
            }
            return field
        }

    private fun loadPreferences() {
        val context = KvStore.getContext()
        // Without a context, or with a blank name, no file is opened, reads return their defaults
        // and writes are skipped.
        if (context != null && name.isNotBlank()) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }

    /**
     * 从偏好设置中读取 Boolean 值
     * @param key   存储 KEY
     * @return      存储的值
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Returns defaultValue when the preferences could not be opened.
        return preferences?.getBoolean(key, defaultValue) ?: defaultValue
    }

    /**
     * 从偏好设置中读取 Float 值
     * @param key   存储 KEY
     * @return  存储的值
     */
    override fun getFloat(key: String, defaultValue: Float): Float {
        return preferences?.getFloat(key, defaultValue) ?: defaultValue
    }

    /**
     * 从偏好设置中读取 Int 值
     * @param key   存储 KEY
     * @return  存储的值
     */
    override fun getInt(key: String, defaultValue: Int): Int {
        return preferences?.getInt(key, defaultValue) ?: defaultValue
    }

    /**
     * 从偏好设置中读取 Long 值
     * @param key   存储 KEY
     * @return  存储的值
     */
    override fun getLong(key: String, defaultValue: Long): Long {
        return preferences?.getLong(key, defaultValue) ?: defaultValue
    }

    /**
     * 从偏好设置中读取 String 值
     * @param key   存储 KEY
     * @return  存储的值
     */
    override fun getString(key: String): String? {
        // Null means either that the key is absent or that the preferences could not be opened.
        return preferences?.getString(key, null)
    }

    /**
     * 从偏好设置中读取 String 值
     * @param key     存储 KEY
     * @param default 默认值
     * @return  存储的值
     */
    override fun getStringOrDefault(key: String, default: String): String {
        return preferences?.getString(key, default) ?: default
    }

    /**
     * 存储 Boolean 值
     * @param key   存储 KEY
     * @param value 存储的值
     */
    override fun putBoolean(key: String, value: Boolean?) {
        with(preferences?.edit()) {
            when (value) {
                // A null value removes the key rather than storing anything.
                null -> this?.remove(key)
                else -> this?.putBoolean(key, value) ?: this?.remove(key)
            }
            // apply updates memory at once and writes to disk asynchronously, with no success
            // result.
            this?.apply()
        }
    }

    /**
     * 存储 Float 值
     * @param key   存储 KEY
     * @param value 存储的值
     */
    override fun putFloat(key: String, value: Float?) {
        with(preferences?.edit()) {
            when (value) {
                null -> this?.remove(key)
                else -> this?.putFloat(key, value) ?: this?.remove(key)
            }
            this?.apply()
        }
    }

    /**
     * 存储 Int 值
     * @param key   存储 KEY
     * @param value 存储的值
     */
    override fun putInt(key: String, value: Int?) {
        with(preferences?.edit()) {
            when (value) {
                null -> this?.remove(key)
                else -> this?.putInt(key, value) ?: this?.remove(key)
            }
            this?.apply()
        }
    }

    /**
     * 存储 Long 值
     * @param key   存储 KEY
     * @param value 存储的值
     */
    override fun putLong(key: String, value: Long?) {
        with(preferences?.edit()) {
            when (value) {
                null -> this?.remove(key)
                else -> this?.putLong(key, value) ?: this?.remove(key)
            }
            this?.apply()
        }
    }

    /**
     * 存储 String 值
     * @param key   存储 KEY
     * @param value 存储的值
     */
    override fun putString(key: String, value: String?) {
        with(preferences?.edit()) {
            // A null value is passed straight to putString, which SharedPreferences treats as
            // removing the key.
            this?.putString(key, value)
            this?.apply()
        }
    }

    /**
     * 移除指定 {@code KEY}
     * @param key       存储 KEY
     */
    override fun remove(key: String): Boolean {
        // True whenever an editor was obtained, even if the key did not exist.
        return with(preferences?.edit()) {
            this?.remove(key)
            this?.apply()
        } != null
    }

    override fun clear() {
        // Clears every key in this named file only.
        with(preferences?.edit()) {
            this?.clear()
            this?.apply()
        }
    }
}
