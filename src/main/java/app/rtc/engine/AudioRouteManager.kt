/*
 * Keeps one shared object that picks the audio output. It sets the audio mode to normal, then
 * turns the speakerphone on unless a wired or Bluetooth headset is among the outputs. getInstance
 * creates the object under a lock on first use and re-runs route selection on every call, so
 * fetching it also refreshes routing. The AudioManager is looked up lazily from a weakly held
 * application context.
 */
package app.rtc.engine

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import java.lang.ref.WeakReference

/**
 *  Router
 */

class AudioRouteManager : Any {

  var audioManager: AudioManager? = null
  var contextRef: WeakReference<Context>? = null

  val context: Context?
    get() =  contextRef?.get()

  companion object { // Singleton

    @Volatile
    var instance: AudioRouteManager? = null
    val peekInstance: AudioRouteManager?
      get() = instance

    // The unlocked read skips the lock once an instance exists, and the second read inside the
    // lock stops two threads from both creating one; the context passed on later calls is ignored.
    fun getInstance(context: Context): AudioRouteManager {
      val instance = peekInstance
      if (instance == null) {
        synchronized(AudioRouteManager::class.java) {
          val inst = peekInstance
          if (inst == null) {
            AudioRouteManager.instance = AudioRouteManager(context.applicationContext)
          }
        }
      }

      refreshRoute(AudioRouteManager.instance!!)
      return AudioRouteManager.instance!!
    }

    fun refreshRoute(routeManager: AudioRouteManager) {
      routeManager.updateAudioRoute()
    }
  }

  constructor(context: Context) {
    contextRef = WeakReference(context)
  }

  fun updateAudioRoute() {
    try {
      if (audioManager == null) {
        audioManager = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
      }
      audioManager!!.mode = AudioManager.MODE_NORMAL
      // Example: with a Bluetooth A2DP output present, this takes the else branch and switches the
      // speakerphone off.
      if (!hasExternalHeadset()) {
        enableSpeakerphone()
      } else {
        disableSpeakerphone()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  /**
   * Reads audioManager without a null check, so it relies on updateAudioRoute having set it first.
   */
  fun hasExternalHeadset(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return audioManager!!.isWiredHeadsetOn || audioManager!!.isBluetoothA2dpOn
    }
    val deviceInfos = audioManager!!.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
    val len = deviceInfos.size
    for (i in 0 until len) {
      val deviceInfo = deviceInfos[i]
      if (deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
        || deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
        || deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
        || deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
      ) {
        return true
      }
    }
    return false
  }

  fun enableSpeakerphone() {
    try {
      audioManager!!.isSpeakerphoneOn = true
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  fun disableSpeakerphone() {
    try {
      audioManager!!.isSpeakerphoneOn = false
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

}
