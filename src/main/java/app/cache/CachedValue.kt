/*
 * Keeps a value in memory, backed by a JSON string in key-value storage, and lets a subclass
 * supply the remote fetch. refresh stores successful non-null data in both storage and memory,
 * while get loads from storage only while the in-memory value is null.
 */
package app.cache

import app.util.android.JsonUtil
import feature.config.logger
import storage.kv.impl.KvStorage
import java.lang.reflect.Type

/** 可以远端刷新的缓存 */
abstract class CachedValue<T : Any>(
    val key: String,
    val store: KvStorage,
    val type: Type
): Refreshable<T> {

    /**
     * 子类 override 这个方法来实现从远端拉取数据
     */
    abstract fun fetchRemote(callback: (Boolean, String, T?) -> Unit)

    /** 远端拉取动态配置, 并刷新内存缓存与持久化缓存 */
    override fun refresh(callback: ((T?) -> Unit)?) {
        fetchRemote(fun(success: Boolean, error: String, data: T?) {
            // On failure or null data, the callback gets the in-memory field as it stands, which
            // is still null if get has never run.
            if (!success) {
                logger.error(tag, "refresh :: failed, using cache(available=${value != null}) : error = $error")
                callback?.invoke(value)
                return
            }

            if (data != null) {
                val json = JsonUtil.instance.toJson(data)
                store.putString(key, json)
                logger.verbose(tag, "refresh :: success : saved to $key, value = $json")
                callback?.invoke(data)
                // The callback runs before value is set, so code inside it still sees the old
                // field.
                value = data
            } else {
                logger.warn(tag, "refresh :: success : data is null, using cache(available=${value != null})")
                callback?.invoke(value)
            }
        })
    }

    var value: T? = null

    private val tag: String = this.javaClass.simpleName + "($key)"

    //获取当前有效配置值
    override fun get(): T? {
        // While parsing keeps yielding null, every call reads storage again.
        if (value == null) {
            logger.info(tag, "get :: invalidate from storage")
            val json = store.getString(key)
            value = JsonUtil.instance.fromJsonWithType<T>(json, type)
        }
        return value
    }


}
