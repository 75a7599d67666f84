/*
 * Converts a Baidu BDLocation into a LocationModel by copying the address fields and coordinates
 * and mapping each POI to a LocationPoi.
 */
package app.location.mapper

import com.baidu.location.BDLocation
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.location.model.LocationPoi
import kotlin.math.abs

/******************************************
 * 位置转换处理
 ******************************************/

fun BDLocation.toLocationModel(): LocationModel {
  val location = this
  return LocationModel().apply {
    province = location.province
    // Anything within 0.000001 of zero becomes 0.0; e.g. -33.9 stays -33.9.
    latitude = if (abs(location.latitude) < 0.000001) 0.0 else location.latitude
    longitude = if (abs(location.longitude) < 0.000001) 0.0 else location.longitude
    country = location.country
    city = location.city
    district = location.district
    street = location.street
    // A null POI list stays null instead of becoming empty, and POI order is kept.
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
