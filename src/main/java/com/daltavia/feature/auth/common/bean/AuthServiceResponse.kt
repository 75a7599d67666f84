/*
 * Mutable holder for one nullable AuthService2, marked @Keep so code shrinkers preserve it.
 */
package com.daltavia.feature.auth.common.bean

import androidx.annotation.Keep
import auth.data.service.AuthService2

@Keep
class AuthServiceResponse {
    var service: AuthService2? = null
}
