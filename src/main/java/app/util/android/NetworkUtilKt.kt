/*
 * Answers whether the device has any connected network, or a Wi-Fi one, through
 * ConnectivityManager. A null Context, a missing service or any exception gives false, and each
 * result is logged at info level before it is returned.
 */
package app.util.android

import android.content.Context
import android.net.ConnectivityManager
import app.log.LoggerHolder

private const val TAG="k"
fun isNetworkConnected(context: Context?): Boolean {
    var result=false
    try {
        // The result is true if any network the device knows of is connected, not just the active
        // one.
        val networkInfo = (context?.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager)
            ?.allNetworkInfo
            ?.find { it.isConnected }
        result=networkInfo != null
    }catch(e:Exception){
        e.printStackTrace()
    }
    LoggerHolder.logger.i(TAG, "isNetworkConnected :: $result")
    return result
}

fun isWifiConnected(context: Context?): Boolean {
    var result=false
    try {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        // From API 23 the active network's capabilities are checked for Wi-Fi transport, and
        // earlier versions ask for the Wi-Fi network's connected state.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val network = connectivityManager?.activeNetwork
            val capabilities = connectivityManager?.getNetworkCapabilities(network)
            result = capabilities?.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ?: false
        } else {
            @Suppress("DEPRECATION")
            val wifiInfo = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            result = wifiInfo?.isConnected ?: false
        }
    }catch(e:Exception){
        e.printStackTrace()
    }
    LoggerHolder.logger.i(TAG, "isWifiConnected :: $result")
    return result
}
