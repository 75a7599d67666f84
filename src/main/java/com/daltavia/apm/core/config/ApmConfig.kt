/*
 * Top-level monitoring settings: identity strings, debug flags, and nested collect and uploader
 * blocks. The nested blocks are edited in place through Kotlin builder-style lambdas.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep

@Keep
class ApmConfig {
    var debug: Boolean = false
    var enableTraceLog: Boolean = false
    var enableTestUpload: Boolean = false
    var codeTag: String = ""
    var channel: String = ""
    var userId: String = ""
    var abi: String = ""
    var collect: CollectConfig = CollectConfig()
    var uploader: UploaderConfig = UploaderConfig()

    /**
     * Runs the lambda on the existing collect instance, so any setting it leaves untouched keeps
     * its default.
     */
    fun collect(init: CollectConfig.() -> Unit) {
        collect.init()
    }

    fun uploader(init: UploaderConfig.() -> Unit) {
        uploader.init()
    }

    /**
     * Covers the scalar fields except enableTraceLog, and leaves out the collect and uploader
     * blocks.
     */
    override fun toString(): String {
        return "ApmConfig(debug:$debug,codeTag:$codeTag,channel:$channel,userId:$userId,abi: $abi,enableTestUpload:$enableTestUpload)"
    }

}
