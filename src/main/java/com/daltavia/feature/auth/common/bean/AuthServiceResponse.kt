package com.daltavia.feature.auth.common.bean

import androidx.annotation.Keep
import app.modules.feature.auth.entry.service.AuthService2

@Keep
class AuthServiceResponse {
    var service: AuthService2? = null
}
