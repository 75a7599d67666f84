/*
 * Frame-rate record settings; kept from shrinking, adds no fields to BaseConfig.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep

@Keep
class FpsConfig : BaseConfig()
