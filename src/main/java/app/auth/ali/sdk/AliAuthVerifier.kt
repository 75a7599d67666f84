/*
 * Starts a face check and reports pass, result code and message.
 */
package app.auth.ali.sdk

import com.daltavia.feature.auth.ali.external.bean.AliAuthParam

/**
 * @description FACE-SDK
 */
internal interface AliAuthVerifier {

    fun start(param: AliAuthParam, cb: (Boolean, Int, String?) -> Unit)
}
