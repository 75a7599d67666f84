/*
 * Holds the two process-wide key-value stores, primary and persistent, and swaps their backend
 * when initialize runs. Until then both are FallbackKvStorage with no delegate, so reads return
 * the caller's defaults and writes are dropped. StorageManager2.init sets the config before
 * calling initialize, and that order matters because initialize reads
 * StorageManager2.config.preferenceMode to choose MMKV or SharedPreferences. Either backend is
 * wrapped in FallbackKvStorage, so clear reaches both formats under the same name.
 */
package storage.kv

import android.content.Context
import app.log2.Log2
import com.tencent.mmkv.MMKV
import storage.StorageManager2
import storage.config.StorageMode
import storage.kv.impl.FallbackKvStorage
import storage.kv.impl.KvStorage
import storage.kv.impl.MmkvStorage
import storage.kv.impl.NativeKvStorage
import java.lang.ref.WeakReference

/**
 * Key-Value 存储封装
 */
object KvStore {
    private val TAG = KvStore::class.java.simpleName

    /** 全局上下文 */
    private var contextRef: WeakReference<Context>? = null

    /** 存储管理主库 */
    private var primary: KvStorage = FallbackKvStorage("daltavia", null)

    /** 存储管理持久化库 */
    private var persistent: KvStorage = FallbackKvStorage("daltavia_not_clear", null)

    /**
     * 存储管理主库
     * @return  存储管理库
     */
    @JvmStatic
    fun getPrimaryStore() = primary

    /**
     * 存储管理持久化库
     * @return  存储管理持久化库
     */
    @JvmStatic
    fun getPersistentStore() = persistent

    /**
     * 获取全局上下文
     * @return  全局上下文
     */
    fun getContext() = contextRef?.get()

    /**
     * 初始化
     * @param context   全局上下文
     */
    @JvmStatic
    fun initialize(context: Context) {
        Log2.debug(TAG, "initialize()")

        // Must be set before any backend is used: initMmkvLibrary and the lazy SharedPreferences
        // lookup both read the context from here.
        contextRef = WeakReference(context)

        Log2.always(TAG, "initialize :: mode = ${StorageManager2.config.preferenceMode}")
        when {
            // Any mode other than MMKV, which today means NATIVE, selects SharedPreferences.
            StorageManager2.config.preferenceMode == StorageMode.MMKV -> initializeMmkv()
            else -> initializeNative()
        }
    }

    /**
     * 初始化 MMKV 后端
     */
    @JvmStatic
    fun initializeMmkv() {
        Log2.debug(TAG, "initializeMmkv()")

        initMmkvLibrary()
        primary = FallbackKvStorage("daltavia", MmkvStorage("daltavia"))
        persistent = FallbackKvStorage("daltavia_not_clear", MmkvStorage("daltavia_not_clear"))
    }

    @JvmStatic
    fun initializeNative() {
        Log2.debug(TAG, "initializeNative()")

        primary = FallbackKvStorage("daltavia", NativeKvStorage("daltavia"))
        persistent = FallbackKvStorage("daltavia_not_clear", NativeKvStorage("daltavia_not_clear"))
    }

    @JvmStatic
    fun initMmkvLibrary() {
        Log2.debug(TAG, "mmkvInit()")
        MMKV.initialize(getContext())
    }
}
