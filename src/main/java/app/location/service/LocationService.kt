package app.location.service

import com.daltavia.base.location.model.LocationModel

/******************************************
 * 定位服务接口
 ******************************************/

interface LocationService {
  /**
   * 请求定位并通过回调返回结果。
   */
  fun getMyLocation(options: LocationOptions = LocationOptions.DEFAULT, callback: (LocationModel?) -> Unit)

  /**
   * 获取最近一次定位结果。
   */
  fun getLastLocation(): LocationModel?
}
