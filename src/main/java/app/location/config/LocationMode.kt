package app.location.config

/******************************************
 * 定位模式枚举
 ******************************************/

enum class LocationMode {
  /**
   * AUTO turns GPS on only when location permission is granted.
   */
  AUTO,    // 自动模式，根据权限决定
  GPS,     // 强制 GPS
  NETWORK  // 强制网络定位
}
