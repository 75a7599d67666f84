/*
 * Persistent-store keys for the last request time and the cached location.
 */
package app.location.config

/**
 * 位置缓存使用的键
 */
object LocationCacheKeys {
  var lastLocateTimeKey = "location_last_locate_time"
  var cachedLocationKey = "location_cached_location"
}
