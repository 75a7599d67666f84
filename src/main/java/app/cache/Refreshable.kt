/*
 * Contract for cached values: read the current value, or start a remote refresh.
 */
package app.cache

interface Refreshable<T: Any> {
    /** 远端刷新 */
    fun refresh(callback: ((T?) -> Unit)? = null)

    /** 获取动态配置值 */
    fun get(): T?
}
