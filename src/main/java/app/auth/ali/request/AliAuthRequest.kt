package app.auth.ali.request

import app.common.model.verify.VerifyType

/**
 * What a verification asks the server for: the scene, and for RP_BIO_ONLY the real name and ID
 * card number (empty when not given). face stays null, so the field is not sent.
 */
class AliAuthRequest(
    authScene: VerifyType,
    realName: String? = null,
    idCardNo: String? = null,
    val source: Int = 0,
) {
    val scene: VerifyType = authScene
    val realName: String = realName.orEmpty()
    val idCardNo: String = idCardNo.orEmpty()
    val face: Boolean? = null

    override fun toString(): String = "AliAuthRequest(scene=$scene, source=$source)"
}
