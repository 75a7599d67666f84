/*
 * Wraps an optional KvStorage delegate. Every read forwards to it, or returns the caller's default
 * (null for getString) when the delegate is null, and in that case writes and remove do nothing.
 * clear ignores the delegate and wipes both backends stored under the same name, the
 * SharedPreferences file and the MMKV instance, so data written under either mode is erased.
 */
package storage.kv.impl

import app.log2.Log2
import storage.StorageManager2
import storage.config.StorageMode
import storage.kv.KvStore

/**
 * 存储管理兼容版本，读写委托给实际存储实现；清空时同时清理偏好设置与 {@code MMKV} 数据。
 */
internal class FallbackKvStorage(val name: String, val delegate: KvStorage?) : KvStorage(name) {
    private val TAG = FallbackKvStorage::class.java.simpleName

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return delegate?.getBoolean(key, defaultValue) ?: defaultValue
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return delegate?.getFloat(key, defaultValue) ?: defaultValue
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return delegate?.getInt(key, defaultValue) ?: defaultValue
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return delegate?.getLong(key, defaultValue) ?: defaultValue
    }

    override fun getString(key: String): String? {
        return delegate?.getString(key)
    }

    override fun getStringOrDefault(key: String, default: String): String {
        return delegate?.getStringOrDefault(key, default) ?: default
    }

    override fun putBoolean(key: String, value: Boolean?) {
        delegate?.putBoolean(key, value)
    }

    override fun putFloat(key: String, value: Float?) {
        delegate?.putFloat(key, value)
    }

    override fun putInt(key: String, value: Int?) {
        delegate?.putInt(key, value)
    }

    override fun putLong(key: String, value: Long?) {
        delegate?.putLong(key, value)
    }

    override fun putString(key: String, value: String?) {
        delegate?.putString(key, value)
    }

    override fun remove(key: String): Boolean {
        // Returns false when there is no delegate to remove from.
        return delegate?.remove(key) ?: false
    }

    override fun clear() {
        try {
            // 清空 SharedPreference 数据
            NativeKvStorage(name).clear()

            // 原生模式下 MMKV 尚未初始化，先初始化
            when (StorageManager2.config.preferenceMode) {
                // In NATIVE mode KvStore never initialized the MMKV library, so it must be
                // initialized here before MmkvStorage opens its instance; in MMKV mode it already
                // was.
                StorageMode.NATIVE -> KvStore.initMmkvLibrary()
                else -> {
                }
            }

            // 清空 MMKV 加载数据
            MmkvStorage(name).clear()
        } catch (e: Exception) {
            // Any failure is only logged, so clear never throws; if the SharedPreferences clear
            // fails, the MMKV clear is skipped.
            e.printStackTrace()
            Log2.info(TAG, "clear :: exception = ${e.message}")
        }
    }
}
