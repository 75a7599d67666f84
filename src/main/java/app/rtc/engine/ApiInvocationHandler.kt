package app.rtc.engine

import app.rtc.EngineEventHandler
import app.rtc.common.RtcServiceType
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.Arrays
import java.util.HashSet

class ApiInvocationHandler constructor(val target: Any, serviceType: RtcServiceType)
 : InvocationHandler {

  val serviceType: RtcServiceType = serviceType
  val tag: String = ApiInvocationHandler::class.java.simpleName
  val targetName: String = target.javaClass.simpleName

  /**
   * Logs the call, then runs the same method on target with the same arguments and returns its
   * result, so the proxy acts like target. args is null when the method takes no arguments, which is
   * why there are two invoke forms.
   */
  override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
    // frequent stats callbacks are not logged
    if (!callbackNameSet.contains(method.name)) {
      // Arguments are joined with ", ", so a call with (7, true) logs as name(7, true) and a call
      // with no arguments logs as name().
      val json = args?.joinToString { it.toString() } ?: ""
      EngineEventHandler.logger().v(tag, "invoke :: rtc = $serviceType, $targetName.method = ${method.name}($json)")
    }

    return if (args == null) {
      // An exception thrown by target comes back wrapped in InvocationTargetException rather than
      // as itself.
      method.invoke(target)
    } else {
      method.invoke(target, *args)
    }
  }

  companion object {
    val CALLBACK_NAMES = arrayOf(
      "onRtcStats",
      "onLocalVideoStats",
      "onRemoteVideoStats",
      "onLocalAudioStats",
      "onRemoteAudioStats",
      "onAudioVolumeIndication"
    )

    /**
     * Names are matched without parameter types, so every overload of a listed name also goes
     * unlogged.
     */
    val callbackNameSet = HashSet<String>(Arrays.asList(*CALLBACK_NAMES))
  }
}
