/*
 * Builds the device arguments sent with an activation report. It picks one device identifier by a
 * fixed priority (primary IMEI, secondary IMEI, MEID, OAID, Android ID, user-agent string, then
 * the distinct id), hashes it with MD5 and uppercases it. It returns the form map together with
 * the name of the source that supplied the identifier.
 */
package market.active.report

import android.text.TextUtils
import app.util.android.Md5Util
import com.daltavia.base.common.utils.DeviceUtil
import app.core2.CoreManager
import app.core2.MarketLogger
import java.net.URLEncoder
import java.util.Locale

object CommonArgsProvider {
    private val TAG = CommonArgsProvider::class.java.simpleName

    fun commonArgs(): Pair<HashMap<String, String>, String> {
        val context = CoreManager.context
        // The user agent is URL-encoded for the ua field, while uaDeviceId below embeds it
        // unencoded.
        val ua = URLEncoder.encode(DeviceUtil.getUserAgent(context), "UTF-8")
        val oaid = DeviceUtil.getOaid()
        val deviceIp = DeviceUtil.getIp(context).orEmpty()
        val androidId = DeviceUtil.getAndroidId(context).orEmpty()

        val imei = Pair(DeviceUtil.getImei(context, 0), "")
        val uaDeviceId = "Nimbus-Android-${DeviceUtil.getUserAgent(context)}"

        // <deviceId, deviceSource>
        val deviceIdAndSource = if (!TextUtils.isEmpty(imei.first)) {
            Pair(imei.first, "imei")
        } else {
            val secondaryImei = Pair(DeviceUtil.getImei(context, 1), "")
            if (!TextUtils.isEmpty(secondaryImei.first)) {
                Pair(secondaryImei.first, "imei_secondary")
            } else {
                val meid = DeviceUtil.getMeid(context, 0)
                when {
                    !TextUtils.isEmpty(meid) -> {
                        Pair(meid, "meid")
                    }
                    !TextUtils.isEmpty(oaid) -> {
                        Pair(oaid, "oaid")
                    }
                    !TextUtils.isEmpty(androidId) -> {
                        Pair(androidId, "android_id")
                    }
                    !TextUtils.isEmpty(uaDeviceId) -> {
                        Pair(uaDeviceId, "ua")
                    }
                    else -> {
                        MarketLogger.getLogger().e(TAG, "reportActiveImei :: getImei error, every thing is empty")
                        Pair(DeviceUtil.getDistinctId(context), "unknown")
                    }
                }
            }
        }
        // value of Source
        val deviceIdSource = deviceIdAndSource.second
        // value of DeviceId
        val deviceId = deviceIdAndSource.first.orEmpty()

        val fakeIdPrefix = DeviceUtil.currentConfig().fakeIdPrefix
        // When the chosen id contains the configured prefix, the prefix is kept in front of the
        // hash rather than hashed away.
        val deviceIdWithoutMd5OrB2DEnabled = deviceId.contains(fakeIdPrefix)

        // The whole value, prefix included, is uppercased with Locale.ROOT, so output does not
        // depend on device locale. A null MD5 result becomes "".
        val commonArgs = hashMapOf(
                "device_id" to ((if (deviceIdWithoutMd5OrB2DEnabled) "$fakeIdPrefix${Md5Util.md5(deviceId)}" else Md5Util.md5(deviceId)) ?: "").uppercase(Locale.ROOT),
                "android_id" to androidId,
                "oaid" to oaid,
                "ua" to ua,
                "ip" to deviceIp
        )

        // The source name travels beside the map rather than inside it, so it is not sent as a
        // form field.
        return Pair(commonArgs, deviceIdSource)
    }
}
