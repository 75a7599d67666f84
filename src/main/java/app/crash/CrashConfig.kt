/*
 * Holds every setting that CrashManager.init reads, with defaults so a caller only changes what it
 * needs. The unprefixed values go to CrashNativeHelper.configure and JavaCrashCollector. Most of
 * the sig- and hook-prefixed limits and flags go to NativeCrashHandler.init. CrashManager keeps
 * the instance, and applyConfig writes a default tag and tombstone directory back into it when
 * those are blank.
 */
package app.crash

import app.crash.api.LibraryLoader
import app.crash.api.LogUploader
import app.crash.upload.CrashUploader

class CrashConfig {
    var userId: String? = null                          // 用户 ID
    var codeTag: String? = null
    var reporter: LibraryLoader? = null
    var callback: LogUploader? = null
    /**
     * Each config gets its own CrashUploader for native records. init passes it to
     * NativeCrashHandler and to the startup scan of .native.xcrash files.
     */
    var nativeCallback: LogUploader = CrashUploader()
    /**
     * Passed to JavaCrashCollector and used to upload .java.xcrash files that are found at
     * startup.
     */
    var javaCallback: LogUploader = CrashUploader()

    var timeout: Int = 5000
    var retryCount: Int = 10                            // 重试次数.
    var processId: Int = 0                              // 进程 ID
    var errorCount: Int = 0
    var maxStackSize: Int = 50
    var maxLines: Int = 200

    var debug: Boolean = false                          // 调试模式
    var bufferSize: Int = 128
    /**
     * When blank, applyConfig replaces it with filesDir/tombstones. The result is also the
     * directory scanned for old records.
     */
    var tombstoneDir: String = ""
    /**
     * When blank, applyConfig replaces it with DeviceInfo.getTag.
     */
    var tag: String = ""
    var ignoreList: Array<String>? = null

    /**
     * Together with enableAnrWatch, this decides whether NativeCrashHandler.init runs, and so what
     * init returns.
     */
    var enableNetwork = true
    /**
     * init uses this to gate JavaCrashCollector setup, not NativeCrashHandler. The ActivityStack
     * registration check also reads it.
     */
    var enableNative = true
    var enableJava = true
    var maxRecords: Int = 0
    var skipFiles: Array<String>? = null
    //-------------------------------------------------------------------------------------
    var sigRetry: Int = 10
    var sigMaxSize: Int = 50
    var sigMaxLines: Int = 50
    var sigLimit: Int = 200

    var enableSigHandler: Boolean = true                // 是否开启信号处理
    var enableAnrWatch: Boolean = true                  // 是否开启 anr 扫描
    var enableSignal: Boolean = true                    // 是否开启 signal 扫描
    var enableFd: Boolean = true
    var enableMemory: Boolean = true
    var enableThread: Boolean = true
    var enableBinder: Boolean = true
    var enableAnr: Boolean = true                       // 是否开启 anr 扫描
    var maxLogSize: Int = 50
    var enableDump: Boolean = true
    var enableLog: Boolean = true
    //-------------------------------------------------------------------------------------
    var hookRetry: Int = 10
    var hookMaxSize: Int = 50
    var hookMaxLines: Int = 50
    var hookLimit: Int = 200

    var enableHook: Boolean = true                      // 是否开启 hook 扫描
    var enableLib: Boolean = true
    var enableSo: Boolean = true
    var enableStack: Boolean = true

    /**
     * Reports only debug, userId and codeTag. applyConfig logs it when debug is set.
     */
    override fun toString(): String {
        return "CrashConfig(debug=$debug,userId=$userId,codeTag=$codeTag)"
    }
}
