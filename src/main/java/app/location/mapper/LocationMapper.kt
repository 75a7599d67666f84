package app.location.mapper

import com.baidu.location.BDLocation
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.location.model.LocationPoi

/******************************************
 * 位置转换处理
 ******************************************/

fun BDLocation.toLocationModel(): LocationModel {
  val location = this
  return LocationModel().apply {
    province = location.province
    // Anything below 0.000001, negatives included, becomes 0.0; e.g. -33.9 maps to 0.0.
    latitude = if (location.latitude < 0.000001) 0.0 else location.latitude
    longitude = if (location.longitude < 0.000001) 0.0 else location.longitude
    country = location.country
    city = location.city
    district = location.district
    street = location.street
    // A null poiList stays null rather than becoming an empty list.
    poiList = location.poiList?.map { poi ->
      LocationPoi().apply {
        id = poi.id
        tags = poi.tags
        name = poi.name
        addr = poi.addr
        rank = poi.rank
      }
    }
  }
}
