/*
 * Builds the identifying header map from the Sdk's global header config, the signed-in member id,
 * the OS version and the app's version name.
 */
package app.lib.base.network.header

import app.core.Sdk
import app.member.MemberManager
import app.util.android.getVersionName
import com.daltavia.base.common.utils.DeviceUtil

/**
 * The identifying headers every API request carries, for pages that call the API themselves.
 */
object HeaderProvider {

    @JvmStatic
    fun getHeaders(): Map<String, String> {
        val headers = Sdk.config.featureConfig.globalHeaders
        // Every null value becomes an empty string, so the map always holds all seven keys; when
        // getUserId returns null, MEMBERID is still sent, as "".
        return mapOf(
            "APIKEY" to (headers.apiKey ?: ""),
            "CODETAG" to (headers.codeTag ?: ""),
            "CHANNEL" to (headers.channel ?: ""),
            "MEMBERID" to (MemberManager.getUserId() ?: ""),
            "DeviceId" to (headers.uuid ?: ""),
            "OsVersion" to DeviceUtil.getOsVersion(),
            "VersionName" to (getVersionName(Sdk.context) ?: "")
        )
    }
}
