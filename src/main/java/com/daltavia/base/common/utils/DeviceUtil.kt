/*
 * Gathers device and network identifiers and derives one hardware identifier from them. Most
 * getters wrap their lookup in a CachedValue, so the first non-null result is kept for the rest of
 * the process. A null result, such as from a missing context, permission or service, is not
 * stored, and the lookup runs again on the next call. getHwUuid calls the other getters in a fixed
 * priority order. Config can make getImei and getMeid return a random distinct ID that is saved in
 * the app's files directory, so Config should be set before those identifiers are first read.
 */
package com.daltavia.base.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import app.log.LoggerHolder
import app.util.android.OaidHelper
import app.util.android.getVersionName
import app.util.android.intToIp
import app.util.android.isIpAddress
import app.util.parse.filterPrintableAscii
import java.io.File
import java.net.NetworkInterface
import java.util.Collections
import java.util.UUID

/**
 * Apart from the per-identifier caches and the shared Config, the object holds no state; most
 * public getters are also exposed as static methods for Java callers.
 */
@Suppress("unused")
@SuppressLint("HardwareIds", "PrivateApi")
object DeviceUtil {

    private const val TAG = "DeviceUtil"

    /**
     * Name of the file, under context.filesDir, in which getDistinctId saves the ID it generates.
     */
    private const val DISTINCT_ID_FILE = "yd_distinct_id.txt"

    /**
     * Each cache below starts with an empty-string default, which getOrCreate returns whenever its
     * creator yields null; only the Wi-Fi name cache uses a different default.
     */
    @Volatile
    private var mCachedAndroidId = CachedValue("")

    @Volatile
    private var mCachedApMac = CachedValue("")

    @Volatile
    private var mCachedIp = CachedValue("")

    @Volatile
    private var mCachedHwUuid = CachedValue("")

    @Volatile
    private var mCachedImei = CachedValue("")

    private var mCachedImei1 = CachedValue("")

    @Volatile
    private var mCachedMeid = CachedValue("")

    @Volatile
    private var mCachedMeid1 = CachedValue("")

    /**
     * This default is used when the lookup yields null, and also through fallback() when the SSID
     * is blank; in the second case "unknown" itself gets cached.
     */
    @Volatile
    private var mCachedWifiName = CachedValue("unknown")

    @Volatile
    private var mCachedMac = CachedValue("")

    /**
     * Shared mutable configuration; currentConfig returns this same instance, so callers change
     * behaviour by setting its fields rather than replacing it.
     */
    private var config = Config()

    @JvmStatic
    fun getAndroidId(context: Context?): String? {
        // A null context yields null, which is not cached, so the caller gets "" now and a later
        // call with a context still does the lookup; a failed lookup yields "", which is cached.
        return mCachedAndroidId.getOrCreate {
            if (context == null) return@getOrCreate null

            val androidId = try {
                Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            } catch (ex: Exception) {
                LoggerHolder.logger.error(TAG, "getAndroidId :: unable to get Android_Id")
                ex.printStackTrace(System.err)
                ""
            }

            LoggerHolder.logger.info(TAG, "getAndroidId :: id = $androidId")

            androidId
        }
    }

    @JvmStatic
    fun getApMac(context: Context?): String? {
        // Reads the BSSID of the access point currently connected; a missing BSSID or any
        // exception gives "", which is cached like a real value, so the first answer stays even
        // after the device joins another network.
        return mCachedApMac.getOrCreate {
            if (context == null) return@getOrCreate null

            val apMac = try {
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                wifiInfo.bssid ?: ""
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
            LoggerHolder.logger.info(TAG, "getApMac :: mac = $apMac")
            apMac
        }
    }

    @JvmStatic
    fun getBrand(): String {
        val brand = filterPrintableAscii(Build.BRAND)
        // filterPrintableAscii may strip every character, for example from a brand written only in
        // non-ASCII letters, and then the fixed label is returned instead.
        return if (TextUtils.isEmpty(brand)) {
            "other_brand"
        } else {
            brand
        }
    }

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE

    /**
     * Synchronized so that two concurrent first calls cannot each write their own ID and return
     * different values.
     */
    @JvmStatic
    @Synchronized
    fun getDistinctId(context: Context?): String {
        // A candidate is generated on every call, but it is only returned or written when no
        // non-blank ID is stored.
        val generatedId = generateFakeId()

        // 基于 app 私有目录读取，app 重新安装 + 清除数据会重新生成新的 distinctId
        if (context != null) {
            try {
                // A non-blank stored ID is returned as is, and a blank or missing file is
                // overwritten with the new ID. If reading or writing throws, the new ID is
                // returned without being saved, so the next call yields a different one.
                val file = File(context.filesDir, DISTINCT_ID_FILE)
                if (file.exists()) {
                    val cached = file.readText()
                    if (cached.isBlank()) {
                        file.writeText(generatedId)
                    } else {
                        return cached
                    }
                } else {
                    file.writeText(generatedId)
                }
            } catch (ex: Exception) {
                // do nothing
            }
        }

        return generatedId
    }

    @JvmStatic
    fun getHwUuid(context: Context?): String? {
        // Tries IMEI, slot-0 MEID, OAID, Android ID, the wlan0/eth0 MAC and then a user-agent
        // string, keeping the first non-blank one. On API 29+ getImei and getMeid both return ""
        // at once, so the chain effectively starts at OAID. When Config.enableFakeId is set on
        // older versions, getImei returns the distinct ID, and that becomes the hardware ID.
        return mCachedHwUuid.getOrCreate {
            if (context == null) return@getOrCreate null

            var uuid: String?
            var uuidType: String

            // check imei
            uuid = getImei(context)
            uuidType = "imei"
            // An IMEI made only of whitespace passes this isNullOrEmpty check and is used as it
            // is.
            if (uuid.isNullOrEmpty()) {
                // check meid
                uuid = getMeid(context, 0)

                if (uuid.isNullOrBlank()) {
                    // check oaid
                    uuid = getOaid()
                    uuidType = "oaid"
                }

                if (uuid.isNullOrBlank()) {
                    // check android_id
                    uuid = getAndroidId(context)
                    uuidType = "android_id"
                }

                if (uuid.isNullOrBlank()) {
                    // check mac
                    uuid = getMac()
                    uuidType = "mac-wlan0"
                }

                if (uuid.isNullOrBlank()) {
                    // get user agent
                    val appUuid = "Acme-Android-${getUserAgent(context)}"

                    uuidType = "ua"
                    uuid = appUuid
                }
            }

            LoggerHolder.logger.info(TAG, "getHwUuid :: id = $uuid, type = $uuidType")

            // The chosen value is cached here, and the getters called above have also filled their
            // own caches along the way.
            uuid
        }
    }

    /**
     * @param slot sim card slot index, from 0 to TelephonyManager.getPhoneCount(), 0 is default_slot.
     * @return imei, an empty string will be returned if not support, otherwise returned string may still be empty
     */
    @JvmStatic
    @JvmOverloads
    fun getImei(
        context: Context?,
        slot: Int = 0,
    ): String? {
        // Only slot 1 has its own cache; any other slot number, including values above 1, reads
        // and fills the slot-0 cache.
        val cached = if (slot == 1) {
            mCachedImei1
        } else {
            mCachedImei
        }
        return cached.getOrCreate {
            // This runs before anything else, so on API 29+ the empty result is cached and neither
            // the fake-ID setting nor the permission is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                LoggerHolder.logger.verbose(TAG, "getIMEI :: not support 29")
                return@getOrCreate ""
            }

            // The fake-ID check comes before the context and permission checks, so it needs
            // neither; getDistinctId(null) returns a fresh, unsaved ID, which this cache then
            // keeps for the process.
            if (currentConfig().enableFakeId) {
                val fakeId = getDistinctId(context)
                LoggerHolder.logger.warn(TAG, "getIMEI :: device id is disabled, fakeId = $fakeId")
                return@getOrCreate fakeId
            }

            if (context == null) {
                LoggerHolder.logger.verbose(TAG, "getIMEI :: conte is null")
                return@getOrCreate null
            }

            // Returning null here rather than "" leaves the cache empty, so once READ_PHONE_STATE
            // is granted a later call does the real lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                LoggerHolder.logger.verbose(TAG, "getIMEI :: no permission")
                return@getOrCreate null
            }

            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (tm == null) {
                LoggerHolder.logger.verbose(TAG, "getIMEI :: tm is null")
                return@getOrCreate null
            }

            // 1. try get imei
            val imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26+ reads the IMEI per slot directly. On API 23 to 25 only GSM phones use
                // getDeviceId(slot), and every other case calls getImei(int) through reflection.
                tm.getImei(slot) ?: ""
            } else {
                // 2. GSM phone: read device id
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    tm.phoneType == TelephonyManager.PHONE_TYPE_GSM
                ) {
                    tm.getDeviceId(slot) ?: ""
                } else {
                    // 3. try via reflection
                    try {
                        // A missing method throws and is caught below, and a non-String result
                        // fails the safe cast; both give "".
                        val imeiMethod = tm.javaClass.getMethod("getImei", Int::class.javaPrimitiveType)
                        imeiMethod.invoke(tm, slot) as? String ?: ""
                    } catch (ex: Exception) {
                        LoggerHolder.logger.error(
                            TAG,
                            "getIMEI :: unable to get IMEI using Reflection"
                        )
                        ex.printStackTrace(System.err)
                        ""
                    }
                }
            }

            LoggerHolder.logger.info(TAG, "getIMEI :: slot = $slot, imei = $imei")

            imei
        }
    }

    @JvmStatic
    fun getIp(context: Context?): String? {
        // Mobile data is checked before Wi-Fi, so with both connected the address comes from
        // interface enumeration rather than WifiManager. Any non-null result, including "" when
        // neither is connected, is cached, so later network changes are not seen.
        return mCachedIp.getOrCreate {
            if (context == null) return@getOrCreate null

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val ip = try {
                val mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                val wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                if (mobile != null && mobile.isConnected) {
                    // 蜂窝移动连接类型
                    getLocalIpAddress()
                } else if (wifi != null && wifi.isConnected) {
                    // wifi连接类型
                    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    // WifiManager reports the IPv4 address as an int, which intToIp turns into
                    // text; the null-or-empty check below maps a failed conversion to "".
                    val currentIp = intToIp(wifiInfo.ipAddress)
                    if (!TextUtils.isEmpty(currentIp) && currentIp != null) {
                        currentIp
                    } else {
                        ""
                    }
                } else ""
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
            LoggerHolder.logger.info(TAG, "getIP :: ip = $ip")
            ip
        }
    }

    @JvmStatic
    fun getMac(): String {
        return mCachedMac.getOrCreate {
            // getMacFor returns the first of wlan0/eth0 in system enumeration order; an empty
            // result is cached too, so getHwUuid sees the same value on later calls.
            val mac = getMacFor()
            LoggerHolder.logger.info(TAG, "getMac :: mac = $mac")
            mac.orEmpty()
        }
    }

    @JvmStatic
    fun getMeid(
        context: Context?,
        slot: Int = 0,
    ): String? {
        // Same slot-to-cache mapping as getImei: only slot 1 has a separate cache.
        val cached = if (slot == 1) {
            mCachedMeid1
        } else {
            mCachedMeid
        }
        return cached.getOrCreate {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                LoggerHolder.logger.verbose(TAG, "getMeid :: not support")
                return@getOrCreate ""
            }

            // The guards run in the same order as in getImei: API level, then fake ID, then
            // context, permission and service, and null results stay uncached so the lookup can
            // run again.
            if (currentConfig().enableFakeId) {
                val fakeId = getDistinctId(context)
                LoggerHolder.logger.warn(TAG, "getMeid :: device id is disabled, fakeId = $fakeId")

                return@getOrCreate fakeId
            }

            if (context == null) {
                LoggerHolder.logger.verbose(TAG, "getMeid :: context is null")
                return@getOrCreate null
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                LoggerHolder.logger.verbose(TAG, "getMeid :: no permission")
                return@getOrCreate null
            }

            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (tm == null) {
                LoggerHolder.logger.verbose(TAG, "getMeid :: tm is null")
                return@getOrCreate null
            }

            val meid = try {
                // API 26+ asks for the MEID per slot. Older CDMA phones report it as their device
                // ID, per slot from API 23. Any other phone type reads a system property through
                // getMeidFromReflection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tm.getMeid(slot) ?: ""
                } else if (tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    // try get meid
                    LoggerHolder.logger.debug(TAG, "getMeid :: phone is CDMA")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tm.getDeviceId(slot) ?: ""
                    } else {
                        tm.deviceId ?: ""
                    }
                } else {
                    getMeidFromReflection() ?: ""
                }
            } catch (ex: Exception) {
                LoggerHolder.logger.error(TAG, "getMeid :: exception while get meid")
                ex.printStackTrace(System.err)
                ""
            }

            LoggerHolder.logger.info(TAG, "getMeid :: meid = $meid")

            meid
        }
    }

    @JvmStatic
    fun getOaid(): String {
        // Unlike the other identifiers this is not cached; each call goes to OaidHelper.
        return OaidHelper.getOaid()
    }

    @JvmStatic
    fun getUserAgent(context: Context?): String {
        // Not cached, so each call asks WebSettings again; a null context gives "" at once.
        if (context == null) return ""

        val ua = try {
            // If getDefaultUserAgent throws, or its result is filtered down to nothing, the
            // hand-built string below is used instead.
            WebSettings.getDefaultUserAgent(context)
        } catch (ex: Exception) {
            ""
        }

        val prettyUa = filterPrintableAscii(ua)
        if (!TextUtils.isEmpty(prettyUa)) {
            LoggerHolder.logger.info(TAG, "getUserAgent :: ua = $prettyUa")
            return prettyUa
        }

        // With version 2.1, release 10, manufacturer M and build ID Q1 this builds "/2.1 (Linux;
        // Android 10; M Build/Q1". An empty version name drops the first segment, so the string
        // then starts with a space.
        val customUa = StringBuilder()
        val versionName = getVersionName(context)
        if (!TextUtils.isEmpty(versionName)) {
            customUa.append("/").append(versionName)
        }
        customUa.append(" (Linux; Android ").append(Build.VERSION.RELEASE).append(";")
            .append(" ").append(Build.MANUFACTURER)
            .append(" Build/").append(Build.ID)
        val prettyCustomUa = filterPrintableAscii(customUa.toString())

        LoggerHolder.logger.info(TAG, "getUserAgent :: custom ua = $prettyCustomUa")

        return prettyCustomUa
    }

    @JvmStatic
    fun getWifiName(context: Context?): String? {
        // API 26+ reads the SSID from the active network's extraInfo only when that network is
        // Wi-Fi; older versions ask WifiManager, but only while Wi-Fi is enabled. Surrounding
        // quotes are removed, so a quoted SSID "Home" becomes Home.
        return mCachedWifiName.getOrCreate {
            if (context == null) return@getOrCreate null

            val ssid = try {
                val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = cm.activeNetworkInfo
                    network?.takeIf { it.type == ConnectivityManager.TYPE_WIFI }?.extraInfo?.replace("\"", "")
                } else {
                    val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    if (manager.isWifiEnabled) {
                        val info = manager.connectionInfo
                        info.ssid?.replace("\"", "")
                    } else {
                        null
                    }
                }

                name ?: ""
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }

            LoggerHolder.logger.info(TAG, "getWifiName :: ssid = $ssid")

            // A blank SSID is replaced by the cache default through fallback(); because that value
            // is non-null it is cached, so "unknown" stays for the process even after Wi-Fi
            // connects.
            if (ssid.isBlank()) {
                it.fallback()
            } else {
                ssid
            }
        }
    }

    @JvmStatic
    fun initOaid(
        context: Context,
        cert: String = "",
        callback: ((oaid: String?, statusCode: Int, errorMessage: String?) -> Unit)? = null,
    ) {
        // Only the certificate's length is logged, not its content, before setup and the result
        // callback are handed to OaidHelper.
        LoggerHolder.logger.info(TAG, "initOaid :: cert_len = ${cert.length}")
        OaidHelper.init(context, cert, callback)
    }

    /**
     * Returns the live instance, not a copy; changing enableFakeId only affects getImei and
     * getMeid caches that have not been filled yet.
     */
    fun currentConfig(): Config {
        return config
    }

    /* inner function */

    private fun generateFakeId(): String {
        // With the default prefix, the 36-character UUID loses its four hyphens, giving yduuid
        // followed by 32 hex digits, 38 characters in all.
        val prefix = config.fakeIdPrefix
        val id = UUID.randomUUID().toString().replace("-", "")

        val fakeId = "$prefix$id"

        LoggerHolder.logger.info(TAG, "generateFakeId :: id = $fakeId")

        return fakeId
    }

    /**
     * 获取本地IP地址
     */
    private fun getLocalIpAddress(): String {
        // Scans every address of every interface, skipping loopback and anything isIpAddress
        // rejects; when several qualify, the last one found wins. An exception throws away
        // anything found so far and yields "".
        var localAddress = ""

        try {
            var found = ""
            val interfaces = NetworkInterface.getNetworkInterfaces()
            for (networkInterface in interfaces) {
                for (inetAddress in networkInterface.inetAddresses) {
                    // check ip address
                    val address = inetAddress.hostAddress
                    if (inetAddress.isLoopbackAddress || !address.isIpAddress()) {
                        continue
                    }

                    if (!TextUtils.isEmpty(address)) {
                        found = address
                    }
                }
            }
            localAddress = found
        } catch (ex: Exception) {
            LoggerHolder.logger.error(TAG, "getLocalIpAddressInternal :: failed exp = ${ex.message}")
        }

        LoggerHolder.logger.info(TAG, "getLocalIpAddressInternal :: ip = $localAddress")

        return localAddress
    }

    /**
     * Not cached, unlike getMac. The first interface in enumeration order whose name is in the
     * list and that has a hardware address decides the result, whatever the list's own order.
     * Returns "" when none matches or enumeration throws.
     */
    fun getMacFor(interfaces: List<String> = listOf("wlan0", "eth0")): String? {
        var mac: String? = ""

        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (!interfaces.contains(nif.name)) continue

                val macBytes = nif.hardwareAddress ?: continue

                val macBuilder = StringBuilder()
                for (b in macBytes) {
                    // %02X prints each byte as two uppercase hex digits, so the bytes 0x0A and -1
                    // give "0A:FF:", and the trailing colon is then trimmed to leave "0A:FF".
                    macBuilder.append(String.format("%02X:", b))
                }

                // An empty address leaves macBuilder empty, so nothing is deleted and mac becomes "".
                if (macBuilder.isNotEmpty()) {
                    macBuilder.deleteCharAt(macBuilder.length - 1)
                }
                mac = macBuilder.toString()
                break
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        LoggerHolder.logger.info(TAG, "getMacFor :: interfaces = $interfaces, mac = $mac")

        return mac
    }

    private fun getMeidFromReflection(): String? {
        LoggerHolder.logger.verbose(TAG, "getMeidFromReflection :: call reflection method")

        return try {
            // Calls android.os.SystemProperties.get(key, default) through reflection; any failure,
            // including a missing class, returns null, which getMeid turns into "".
            val systemProperties = Class.forName("android.os.SystemProperties")
            val getMethod = systemProperties.getMethod("get", String::class.java, String::class.java)
            getMethod.invoke(null, "ril.cdma.meid", "") as String
        } catch (ex: Exception) {
            LoggerHolder.logger.error(TAG, "unable to meid from reflection")
            ex.printStackTrace(System.err)
            null
        }
    }

    /* inner class */

    private class CachedValue<T>(private val defaultValue: T) {

        /**
         * Holds the first non-null creator result; while it is null, every call runs the creator
         * again.
         */
        private var value: T? = null

        // 命中缓存次数
        @Volatile
        private var hitCount = 0

        // 成功创建次数
        @Volatile
        private var createCount = 0

        /**
         * A private lock object makes creation run one at a time per cache without locking on the
         * cache instance itself.
         */
        private val lock = Any()

        /**
         * Lets a creator return the default on purpose; unlike returning null, this value is
         * stored and stops further lookups.
         */
        fun fallback(): T = defaultValue

        /**
         * The unlocked read serves a cached value cheaply, and the second check inside the lock
         * stops a thread that waited for the lock from running the creator again. A null result is
         * not stored: the caller gets defaultValue now, and the creator runs again next time.
         */
        fun getOrCreate(creator: (value: CachedValue<T>) -> T?): T {
            // 使用频繁情况下，加快访问速度
            value?.let {
                hitCount++
                return it
            }

            // 预防重复计算，加锁判断
            synchronized(lock) {
                value?.let {
                    hitCount++
                    return it
                }

                val nativeValue = creator(this)
                if (nativeValue != null) {
                    createCount++
                }
                value = nativeValue
                return nativeValue ?: defaultValue
            }
        }
    }

    /**
     * Both fields are vars so the shared instance can be changed in place; generateFakeId reads
     * fakeIdPrefix on every call.
     */
    data class Config(
        var enableFakeId: Boolean = false,
        var fakeIdPrefix: String = "yduuid"
    )
}
