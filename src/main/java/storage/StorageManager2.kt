package storage

import android.content.Context
import storage.config.StorageConfig
import storage.kv.KvStore
import java.lang.ref.WeakReference

/**
 * 存储服务管理
 */
object StorageManager2 {
    /** 全局上下文 */
    private var contextRef: WeakReference<Context>? = null

    /** 全局配置信息 */
    var config: StorageConfig = StorageConfig()
        private set

    /**
     * 初始化
     * @param context   全局上下文
     * @param config    配置信息
     */
    fun init(context: Context, config: StorageConfig) {
        // Set before KvStore.initialize, which reads preferenceMode to pick a backend.
        StorageManager2.config = config
        contextRef = WeakReference(context)

        // 存储管理初始化
        KvStore.initialize(context)
    }

    /**
     * 配置信息
     * @param context   全局上下文
     * @param init      初始化
     */
    fun configure(context: Context, init: StorageConfig.() -> Unit) {
        // Mutates the current config in place before re-running init.
        val config = config.apply(init)
        init(context, config)
    }

    /**
     * The !! throws if init never ran or the weakly held context has been collected.
     */
    fun getContext() = contextRef?.get()!!
}
