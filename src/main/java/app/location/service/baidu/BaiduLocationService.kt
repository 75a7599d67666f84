/*
 * Serves one-shot locations from a new Baidu LocationClient for each request and keeps the latest
 * result in LiveData and, as JSON, in the persistent store. A one-permit semaphore lets one
 * request run at a time. LocationThrottle then chooses between a real request and the cached
 * value. Every path calls the callback once: it is posted to the main thread, except when
 * permission is missing.
 */
package app.location.service.baidu

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.location.LocationLog
import app.location.LocationThrottle
import app.location.config.LocationCacheKeys
import app.location.config.LocationMode
import app.location.mapper.toLocationModel
import app.location.service.LocationOptions
import app.location.service.LocationService
import storage.kv.KvStore
import app.util.android.JsonUtil
import app.queue.ThreadUtils
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.daltavia.base.location.model.LocationModel
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/******************************************
 * 百度定位实现
 ******************************************/
class BaiduLocationService(private val context: Context) : LocationService {
  private val TAG = BaiduLocationService::class.java.simpleName
  private val locationLiveData = MutableLiveData<LocationModel>()
  /**
   * Released either by the request's result callback or by the throttled branch, never on timeout,
   * because the permit was not acquired then.
   */
  private val semaphore = Semaphore(1)

  init {
    // 同意百度定位隐私协议，并恢复缓存的位置
    LocationClient.setAgreePrivacy(true)
    // A null read becomes an empty string, and a blank value leaves the LiveData empty.
    val cacheJson = KvStore.getPersistentStore().getString(LocationCacheKeys.cachedLocationKey) ?: ""
    if (cacheJson.isNotBlank()) {
      locationLiveData.value = JsonUtil.fromJson(cacheJson, LocationModel::class.java)
    }
  }

  override fun getMyLocation(options: LocationOptions, callback: (LocationModel?) -> Unit) {
    if (hasLocationPermission()) {
      ThreadUtils.runInBackground {
        // If no permit comes within 10 seconds, the cached value is returned without a request.
        val acquired = semaphore.tryAcquire(10, TimeUnit.SECONDS)
        if (acquired) {
          LocationThrottle.requestIfNeeded { needRefresh ->
            if (options.requirePoi || needRefresh) {
              getSingleTimeAddressInternal(options) { location ->
                semaphore.release()
                ThreadUtils.runOnMainThread { callback(location) }
              }
              LocationLog.getLogger().i(TAG, "getMyLocation :: options = $options, perform request")
            } else {
              LocationLog.getLogger().i(TAG, "getMyLocation :: options = $options, using cache due to limitation, location = ${locationLiveData.value}")
              semaphore.release()
              ThreadUtils.runOnMainThread { callback(locationLiveData.value) }
            }
          }
        } else {
          LocationLog.getLogger().e(TAG, "getMyLocation :: unable to acquire semaphore")
          ThreadUtils.runOnMainThread { callback(locationLiveData.value) }
        }
      }
    } else {
      LocationLog.getLogger().i(TAG, "getMyLocation :: no permission, returned")
      // Without permission the callback runs at once on the caller's thread, which may hold a
      // cached value or null.
      callback(locationLiveData.value)
    }
  }

  override fun getLastLocation(): LocationModel? = locationLiveData.value

  private fun buildClientOption(options: LocationOptions): LocationClientOption {
    // true selects high accuracy with GPS on. AUTO depends on permission, which getMyLocation has
    // already required on the path that leads here.
    val mode = when (options.accuracy) {
      LocationMode.AUTO -> hasLocationPermission()
      LocationMode.GPS -> true
      LocationMode.NETWORK -> false
    }
    return LocationClientOption().apply {
      setLocationMode(if (mode) LocationClientOption.LocationMode.Hight_Accuracy else LocationClientOption.LocationMode.Battery_Saving)
      setCoorType("bd09ll")
      setScanSpan(0)
      setOpenGps(mode)
      setIgnoreKillProcess(false)
      SetIgnoreCacheException(false)
      setIsNeedAddress(options.requireAddress)
      setIsNeedLocationPoiList(options.requirePoi)
    }
  }

  /**
   * Success and failure both invoke the callback with a non-null model, which the caller needs in
   * order to release the semaphore.
   */
  private fun getSingleTimeAddressInternal(
    options: LocationOptions,
    callback: ((LocationModel) -> Unit)?,
  ) {
    LocationLog.getLogger().i(TAG, "getSingleTimeAddressInternal :: options = $options")
    val locationClient: LocationClient
    try {
      // If construction throws, the callback receives an empty LocationModel so the permit is released.
      locationClient = LocationClient(context)
    } catch (e: Exception) {
      LocationLog.getLogger().e(TAG, "getSingleTimeAddressInternal:: LocationClient error=${e.message}")
      // An empty model goes back when the client cannot be built, so the request does not hang.
      callback?.invoke(LocationModel())
      return
    }
    val listener = object : BDAbstractLocationListener() {
      override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String?) {
        super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage)
        LocationLog.getLogger().d(TAG, "getSingleTimeAddressInternal :: onLocDiagnosticMessage : p0 = $locType, p1 = $diagnosticType, p2 = $diagnosticMessage")

      }

      override fun onReceiveLocString(text: String?) {
        super.onReceiveLocString(text)
        LocationLog.getLogger().d(TAG, "getSingleTimeAddressInternal :: onReceiveLocString : p0 = $text")
      }

      override fun onReceiveLocation(location: BDLocation?) {
        // A null fix skips the cache, and the callback gets an empty LocationModel.
        val result = location?.toLocationModel()
        result?.let { saveCache(it) }
        LocationLog.getLogger().d(TAG, "getSingleTimeAddressInternal :: onReceiveLocation : location = $result, result = ${location?.locType}")
        callback?.invoke(result ?: LocationModel())
        // The client is stopped after the first fix, matching setOnceLocation below.
        locationClient.stop()
      }
    }
    locationClient.registerLocationListener(listener)
    locationClient.locOption = buildClientOption(options).apply {
      setOnceLocation(true)
    }
    locationClient.start()
  }

  private fun hasLocationPermission(): Boolean {
    // Below API 23 no runtime check is made, and either fine or coarse permission is enough.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * Sets the LiveData value and persists the JSON only for a non-null location.
   */
  private fun saveCache(location: LocationModel?) {
    LocationLog.getLogger().i(TAG, "saveCache :: location = $location")
    locationLiveData.value = location
    location?.let {
      KvStore.getPersistentStore().putString(LocationCacheKeys.cachedLocationKey, JsonUtil.toJson(it))
    }
  }
}
