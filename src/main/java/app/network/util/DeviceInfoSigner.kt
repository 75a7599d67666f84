package app.network.util

import app.core.Sdk
import app.util.android.Md5Util
import com.daltavia.base.common.utils.DeviceUtil

/**
 * Signs the device description sent with each request: the MD5 of brand, OS version and device
 * id, computed once until reset.
 */
object DeviceInfoSigner {
    @Volatile
    private var signature: String? = null

    @JvmStatic
    fun sign(): String = signature ?: synchronized(this) {
        signature ?: Md5Util.md5(
            listOf(
                DeviceUtil.getBrand(),
                DeviceUtil.getOsVersion(),
                Sdk.config.featureConfig.globalHeaders.uuid.orEmpty()
            ).joinToString("|")
        ).orEmpty().also { signature = it }
    }

    @JvmStatic
    fun reset() {
        signature = null
    }
}
