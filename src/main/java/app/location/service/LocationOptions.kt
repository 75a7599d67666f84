/*
 * Request parameters that BaiduLocationService turns into Baidu client options.
 */
package app.location.service

import app.location.config.LocationMode

// ----------------------------------
// 定位参数封装
// ----------------------------------

data class LocationOptions(
  var accuracy: LocationMode = LocationMode.GPS, // 定位精度
  var requireAddress: Boolean = true, // 是否需要地址信息
  var requirePoi: Boolean = false, // 是否需要兴趣点
  val interval: Int = 1000, // 定位间隔
) {
  companion object {
    /**
     * Shared instance with mutable fields, so changing one alters every call that omits options.
     */
    val DEFAULT = LocationOptions()
  }
}
