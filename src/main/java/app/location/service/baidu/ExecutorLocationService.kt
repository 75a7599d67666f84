/*
 * Answers synchronously on the caller's thread from the optional provider and calls the callback
 * before returning. Without a provider every request yields null, as with LocationManager's
 * default instance. Non-null results go to LiveData through postValue, so getLastLocation can
 * return the older value until the main thread handles the post.
 */
package app.location.service.baidu

import androidx.lifecycle.MutableLiveData
import app.location.LocationLog
import app.location.service.LocationOptions
import app.location.service.LocationService
import com.daltavia.base.location.model.LocationModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/******************************************
 * 模拟定位解决方案
 ******************************************/
class ExecutorLocationService(private val locationProvider: ((LocationOptions) -> LocationModel?)? = null) : LocationService {
  private val tag = ExecutorLocationService::class.java.simpleName
  private val executor: ExecutorService = Executors.newSingleThreadExecutor()
  private val locationLiveData = MutableLiveData<LocationModel>()

  override fun getMyLocation(options: LocationOptions, callback: (LocationModel?) -> Unit) {
    // The provider's null result is passed to the callback but leaves the stored value unchanged.
    val location = locationProvider?.invoke(options)
    LocationLog.getLogger().i(tag, "getSingleTimeLocation :: options = $options, location = $location")
    location?.let { locationLiveData.postValue(it) }
    callback.invoke(location)
  }

  override fun getLastLocation(): LocationModel? {
    return locationLiveData.value
  }
}
