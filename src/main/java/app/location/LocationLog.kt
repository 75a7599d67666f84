/*
 * Exposes LocationManager's logger to the location package.
 */
package app.location

/******************************************
 * 日志封装类
 ******************************************/
object LocationLog {

  fun getLogger() = LocationManager.logger
}
