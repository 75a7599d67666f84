/*
 * Binder that carries a synchronized Vector of listeners, each taking an Int and a LocationModel.
 */
package app.location.service

import android.os.Binder
import com.daltavia.base.location.model.LocationModel
import java.util.Vector

/******************************************
 * 回调封装类
 ******************************************/

class LocationCallbackBinder : Binder() {
  val listeners: Vector<(Int, LocationModel) -> Unit> = Vector()
}
