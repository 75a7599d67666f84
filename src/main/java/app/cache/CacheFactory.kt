/*
 * Turns a provider function that takes a result callback into a Refreshable, by wrapping it in an
 * anonymous CachedValue whose remote fetch just passes the callback on.
 */
package app.cache

import storage.kv.impl.KvStorage

/** 创建可远端刷新的缓存实例 */
object CacheFactory {
    fun<T: Any> create(
        key: String,
        store: KvStorage,
        type: Class<T>,
        callProvider: ((Boolean, String, T?) -> Unit) -> Unit
    ): Refreshable<T> {
        return object: CachedValue<T>(key, store, type) {
            override fun fetchRemote(callback: (Boolean, String, T?) -> Unit) {
                callProvider(callback)
            }

        }
    }
}
