/*
 * Obtains the device OAID through MdidSdkHelper and caches it in this singleton. init stores the
 * callback and an optional cert, stops outside the main process, keeps the context only through a
 * WeakReference, and runs checkOaid. checkOaid gates on the brand and on the supported flag before
 * getAllPhoneOaid loads the native library, initializes the cert and starts the SDK. The SDK
 * listener reports back to checkOaid, which updates oaid, status and supported and forwards the
 * outcome to the stored callback. getOaid then returns the cached value.
 */
package app.util.android

import android.content.Context
import android.os.Build
import app.log.LoggerHolder
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

object OaidHelper {

    private val TAG = "OaidUtil"

    private val logger get() = LoggerHolder.getLogger()

    /**
     * Held weakly so this singleton does not keep the Context alive. Once the Context is
     * collected, getAllPhoneOaid receives null and reports failure.
     */
    private var contextRef : WeakReference<Context>? = null

    private var status = 1 // 1 : initial, 2 : sdk initialized or oaid obtained, -1 : failed or not supported

    /**
     * Stays empty until the SDK listener reports a supported device.
     */
    private var oaid = ""

    private var callback : ((oaid : String?, status : Int, statusMsg : String?) -> Unit)? = null

    /**
     * Set after System.loadLibrary succeeds, so the native library is loaded only once per
     * process.
     */
    private val certInitialized: AtomicBoolean = AtomicBoolean(
        false,
    )

    private var cert = ""

    /**
     * Once the SDK reports failure this becomes false. Later checkOaid calls then return early
     * without asking the SDK again, since only a success sets it back to true.
     */
    private var supported = true

    @JvmStatic
    fun getOaid() : String {
        // Both branches return the cached value, which is empty until a successful lookup.
        if(!supported){
            logger.v(TAG, "getOaid :: not support current device, oaid = $oaid")
            return oaid
        }
        logger.v(TAG, "getOaid :: oaid = $oaid")
        return oaid
    }

    @JvmStatic
    fun init(baseContext: Context, cert : String, callback: ((oaid: String?, status:Int, statusMsg: String?) -> Unit)?) {
        this.callback = callback

        // A blank cert is ignored, so an earlier cert, or the asset fallback in getAllPhoneOaid,
        // is used instead.
        if(cert.isNotBlank()){
            this.cert = cert
        }

        // The callback and cert are already stored even when this returns early outside the main
        // process.
        if(!isMainProcess(baseContext)){
            logger.v(TAG, "initOaid :: not in main process")
            return
        }

        this.contextRef?.clear()
        this.contextRef = WeakReference(baseContext)

        logger.d(TAG, "initOaid :: current status = $status")

        checkOaid()
    }


    private fun checkOaid() {
        logger.d(TAG, "checkOaid()")

        // A device that fails the brand check gets the callback with the unchanged status and no
        // OAID.
        if(!isSupportedBrand()){
            logger.d(TAG, "checkOaid :: only android 10+ is support")
            callback?.invoke(null, status, "checkOaid :: only android 10+ is support")
            return
        }

        if (!supported) {
            logger.wtf(TAG, "checkOaid :: not support current device")
            status = -1
            callback?.invoke(null, status, "checkOaid :: not support current device")
            return
        }

        logger.d(TAG, "checkOaid :: getOaid from sdk")
        this.getAllPhoneOaid(contextRef?.get()) { success, oaid, statusMessage ->
            logger.d(TAG, "checkOaid :: callback : success = $success, oaid = $oaid")
            // On success the OAID is cached (null becomes empty) and the field status becomes 2,
            // but the callback receives 3 as its status code.
            if (success) {
                this.oaid = oaid?:""
                status = 2
                callback?.invoke(oaid, 3, statusMessage)
                supported = true
            } else {
                status = -1
                callback?.invoke(null, status, statusMessage)
                supported = false
            }
        }

    }

    private fun getAllPhoneOaid(context: Context?, resultCallback: (success: Boolean, oaid: String?, statusMessage: String?) -> Unit) {
        var result = -1
        if(context == null){
            logger.e(TAG, "getAllPhoneOaid :: context is null")
            resultCallback(false, null, "getAllPhoneOaid :: context is null")
            return
        }
        var initResult = ""
        try {
            if (!certInitialized.get()) {
                logger.v(TAG, "getAllPhoneOaid :: InitCert result")
                System.loadLibrary("msaoaidsec")
                certInitialized.set(true)
            }

            // status becomes 2 before the cert is checked. If a later step fails through
            // resultCallback, checkOaid then sets it to -1.
            status = 2

            if(cert.isNullOrBlank()){
                logger.v(TAG, "getAllPhoneOaid :: loading cert from asset")
                // The cert falls back to the device_id.pem asset. If that read fails, empty text
                // is passed to InitCert.
                cert = loadPemFromAssets(context, "device_id.pem")
            }

            val initCert = MdidSdkHelper.InitCert(context, cert)

            logger.i(TAG, "getAllPhoneOaid :: InitCert result = $initCert")

            // A rejected cert returns before the result-code mapping below, so only the failure
            // callback fires.
            if(!initCert){
                resultCallback(false, null, "cert check not pass")
                return
            }

            // The listener passes initResult as its message. initResult is assigned only after
            // InitSdk returns, so the listener sends whatever value it holds at the moment it
            // runs.
            result = MdidSdkHelper.InitSdk(context, true, object : IIdentifierListener {
                override fun onSupport(idSupplier: IdSupplier?) {
                    logger.i(TAG, "getAllPhoneOaid :: IIdentifierListener : support = ${idSupplier?.isSupported}, oaid = ${idSupplier?.oaid}")
                    if(idSupplier?.isSupported == true){
                        logger.v(TAG, "getAllPhoneOaid :: IIdentifierListener : supported device, oaid = ${idSupplier.oaid}")
                        resultCallback(true, idSupplier.oaid, initResult)
                    }else{
                        logger.d(TAG, "getAllPhoneOaid :: IIdentifierListener : not support device")
                        resultCallback(false, null, initResult)
                    }
                }
            })
        } catch (e: Exception) {
            logger.wtf(TAG, "getAllPhoneOaid :: error, exception = ${e.message}")
            e.printStackTrace()
            resultCallback(false, null, "getAllPhoneOaid :: exception = ${e.message}")
        }

        // result codes returned by MdidSdkHelper.InitSdk
        val errInfo = when (result) {
            1008610 -> {
                "OK"
            }
            1008616 -> {
                "cert not init or check not pass"
            }
            1008612 -> {
                "device not support"
            }
            1008613 -> {
                "supplierconfig.json not configure or not right"
            }
            1008615 -> {
                "unable to get OAID by reflection"
            }
            1008611 -> {
                "vendor not support"
            }
            1008614 -> {
                "result will be returned async"
            }
            else -> {
                "unknown"
            }
        }
        // 1008614 means the answer arrives through the listener, so nothing is sent here. Every
        // other non-OK code, including the -1 left after an exception, goes straight to the stored
        // callback with the raw code as its status.
        if(result == 1008614){
            // 异步
        }else{
            if(errInfo != "OK"){
                callback?.invoke(null, result, errInfo)
            }
        }
        initResult = errInfo
        logger.d(TAG, "getAllPhoneOaid :: init result = $initResult")
    }

    private fun isSupportedBrand() : Boolean{
        var supported = false
        // The listed brands pass on any API level, while other brands need API 26 or higher. The
        // local supported shadows the field of the same name.
        when(Build.BRAND.lowercase(Locale.getDefault())){
            "oppo","vivo","meizu","samsung","xiaomi","honor","huawei","realme","redmi" -> {
                supported = true
            }
            else -> {
                if(Build.VERSION.SDK_INT >= 26){
                    supported = true
                }
            }
        }
        return supported
    }

    private fun loadPemFromAssets(context: Context, fileName: String): String {
        logger.v(TAG, "loadPemFromAssetFile:: ")
        var pemContent = ""
        try {
            val inputStream: InputStream = context.assets.open(fileName)
            // The whole asset is read as text in the platform default charset, and any failure
            // leaves the result empty.
            pemContent = inputStream.readBytes().toString(Charset.defaultCharset())
            inputStream.close()
        } catch (e: Exception) {
            // 异常处理
            logger.e(TAG, "loadPemFromAssetFile:: load certFile failed, exp = ${e.message}")
            e.printStackTrace()
        }
        return pemContent
    }

}
