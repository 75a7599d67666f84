/*
 * Decides whether a location request may go out by comparing the time since the last granted
 * request with locationLimitTime.
 */
package app.location

/******************************************
 * 位置刷新节流策略
 ******************************************/
object LocationThrottle {

  /**
   * 检查是否需要刷新动作：
   * 1. 满足条件时回调的是true，表示需要刷新；
   * 1. 不满足条件时回调的是false，表示需要使用被节流的数据。
   * */
  fun checkRefreshNeeded(callback: (Boolean) -> Unit) {
    val now = System.currentTimeMillis()
    val last = LocationManager.getLastLocateTime()
    // With a limit of 60000, a last time of 100000 and a now of 150000, 50000 is not above the
    // limit, so the callback gets false. The default limit of 0 lets any elapsed millisecond
    // through.
    val needLocate = now - last > LocationManager.config.locationLimitTime
    if (needLocate) {
      // The time is recorded when a refresh is granted, before any fix arrives.
      LocationManager.setLastLocateTime(System.currentTimeMillis())
    }
    callback(needLocate)
  }

  /**
   * 按条件返回刷新动作：
   * 1. 回调true则刷新；
   * 1. 回调false则不刷新。
   */
  fun requestIfNeeded(callback: (Boolean) -> Unit) {
    checkRefreshNeeded(callback)
  }
}
