/*
 * Backs KvStorage with an MMKV instance opened by name in multi-process mode. The instance is
 * opened lazily on first access through the mmkv getter, so MMKV.initialize must have run before
 * any read or write. Reads fall back to the given default while the instance is null, and a put
 * with a null value removes the key instead of storing it.
 */
package storage.kv.impl

import com.tencent.mmkv.MMKV

/**
 * 持久化 {@code Key-Value} 存储管理（MMKV）
 */
internal class MmkvStorage(private val name: String) : KvStorage(name) {
    /**
     * While this stays null, every access calls loadMmkv again.
     */
    private var mmkv: MMKV? = null
        get() {
            if (field == null) {
                loadMmkv()
            }
            return field
        }

    private fun loadMmkv() {
        // MULTI_PROCESS_MODE lets other processes of the app open the same named store.
        mmkv = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv?.getBoolean(key, defaultValue) ?: defaultValue
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv?.getFloat(key, defaultValue) ?: defaultValue
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv?.getInt(key, defaultValue) ?: defaultValue
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return mmkv?.getLong(key, defaultValue) ?: defaultValue
    }

    override fun getString(key: String): String? {
        return mmkv?.getString(key, null)
    }

    override fun getStringOrDefault(key: String, default: String): String {
        return mmkv?.getString(key, default) ?: default
    }

    override fun putBoolean(key: String, value: Boolean?) {
        when (value) {
            null -> mmkv?.remove(key)
            else -> mmkv?.putBoolean(key, value) ?: mmkv?.remove(key)
        }
    }

    override fun putFloat(key: String, value: Float?) {
        when (value) {
            null -> mmkv?.remove(key)
            else -> mmkv?.putFloat(key, value) ?: mmkv?.remove(key)
        }
    }

    override fun putInt(key: String, value: Int?) {
        when (value) {
            null -> mmkv?.remove(key)
            else -> mmkv?.putInt(key, value) ?: mmkv?.remove(key)
        }
    }

    override fun putLong(key: String, value: Long?) {
        when (value) {
            null -> mmkv?.remove(key)
            else -> mmkv?.putLong(key, value) ?: mmkv?.remove(key)
        }
    }

    override fun putString(key: String, value: String?) {
        when (value) {
            null -> mmkv?.remove(key)
            else -> mmkv?.putString(key, value) ?: mmkv?.remove(key)
        }
    }

    override fun remove(key: String): Boolean {
        // MMKV's remove returns nothing, so this is true whenever the instance exists, whether or
        // not the key was present, and false only when mmkv is null.
        return mmkv?.remove(key) != null
    }

    override fun clear() {
        mmkv?.clear()
    }
}
