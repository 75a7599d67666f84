/*
 * Holds the location module's shared state: the active LocationService, a mutable Config, a
 * logger, and the time of the last granted request, kept in memory and mirrored to the persistent
 * key-value store. initialize must run before getCurrentService while fake location is off,
 * because it assigns the lateinit real service. With enableFakeLocation on, callers get an
 * ExecutorLocationService built without a provider.
 */
package app.location

import android.content.Context
import app.location.config.LocationCacheKeys
import app.location.service.LocationService
import app.location.service.baidu.BaiduLocationService
import app.location.service.baidu.ExecutorLocationService
import app.log2.Log2
import app.log2.Logger
import storage.kv.KvStore

/******************************************
 * 位置管理类
 ******************************************/
object LocationManager {
  private const val TAG: String = "b"
  val logger: Logger = Log2.createLogger("base:location")
  private var defaultService: LocationService = ExecutorLocationService()
  private var lastLocateTime: Long = 0
  lateinit var mLocationService: LocationService
  var config: Config = Config()

  data class Config(
    var locationLimitTime: Long = 0,
    var enableFakeLocation: Boolean = false,
  )

  /**
   * Reloads from storage whenever the in-memory value is 0, so a stored 0 or a missing key causes
   * another read on the next call.
   */
  fun getLastLocateTime(): Long {
    if (lastLocateTime == 0L) {
      lastLocateTime = KvStore.getPersistentStore().getLong(LocationCacheKeys.lastLocateTimeKey, 0)
    }
    return lastLocateTime
  }

  fun setLastLocateTime(time: Long) {
    lastLocateTime = time
    KvStore.getPersistentStore().putLong(LocationCacheKeys.lastLocateTimeKey, time)
  }

  @JvmStatic
  fun getCurrentService(): LocationService {
    return if (config.enableFakeLocation) defaultService else mLocationService
  }

  @JvmStatic
  fun initialize(context: Context, configProvider: ((Config) -> Unit)?) {
    mLocationService = BaiduLocationService(context)
    configProvider?.invoke(config)
    logger.i(TAG, "initialize :: config = $config")
  }
}
