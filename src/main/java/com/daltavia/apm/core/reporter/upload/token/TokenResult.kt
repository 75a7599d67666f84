package com.daltavia.apm.core.reporter.upload.token

/**
 * The upload service's temporary credentials; expiration is in seconds.
 */
class TokenResult {
    var access_key_id: String = ""
    var access_key_secret: String = ""
    var access_token: String = ""
    var expiration: Long? = null
}
