/*
 * Watches the accelerometer and tells a StillListener once the device has been still for more than
 * 500 ms after a detected shake. register resets the state and starts sensor events, and
 * onSensorChanged runs a three-state machine over successive readings. unregister stops events and
 * drops the listener, so setOnStillListener must be called again after the next register. After
 * lockFocus, every event resets the machine until unlockFocus. A single instance can be kept in
 * the companion, created on first use by Factory.
 */
package app.camera.preview

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.sqrt
import live.config.LiveConfig

/**
 * 监听传感器，用于相机聚焦
 */
class SensorFocusController(context: Context) : SensorEventListener {
    private val logTag = SensorFocusController::class.java.simpleName

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null

    /**
     * 0 waits for a baseline reading, 1 sees only small motion and 2 has just seen a shake.
     * stillPending marks that a shake has ended and onStill is still owed.
     */
    private var state: Int = 0 // 0 stateInitialized, 1 stateDetecting, 2 stateFurious
    private var lastX: Int = 0
    private var lastY: Int = 0
    private var lastZ: Int = 0
    private var lastShakeTime: Long = 0
    private var focusLocked: Boolean = false
    private var stillPending: Boolean = false
    /**
     * Only lockFocus and unlockFocus change this count, by one step each.
     */
    private var lockCount: Int = 1
    private var listener: StillListener? = null
    private var calendar: Calendar? = null

    fun lockFocus() {
        focusLocked = true
        lockCount--
        LiveConfig.logger.info(logTag, "lockFocus()")
    }

    fun register() {
        resetState()
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        LiveConfig.logger.info(logTag, "onStart()  registerListener sensor")
    }

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) // 获取传感器
    }

    fun unregister() {
        sensorManager?.unregisterListener(this, sensor)
        listener = null // 置为空
        LiveConfig.logger.info(logTag, "onStop()  unregisterListener sensor")
    }

    fun resetState() {
        state = 0
        stillPending = false
        lastX = 0
        lastY = 0
        lastZ = 0
    }

    fun setOnStillListener(focusListener: StillListener) {
        listener = focusListener
    }

    fun unlockFocus() {
        focusLocked = false
        lockCount++
        LiveConfig.logger.info(logTag, "unlockFocus()")
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        // 当 传感器获取到事件后会回调这个函数
        if (event == null || event.sensor == null) return

        if (focusLocked) {
            resetState()
            return
        }
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return

        // event获取的是x y z轴的三个方向上的重力值
        val nextX = event.values[0].toInt()
        val nextY = event.values[1].toInt()
        val nextZ = event.values[2].toInt()
        calendar = Calendar.getInstance()
        val stamp = calendar?.timeInMillis ?: 0L

        // The first reading after a reset only sets the baseline and the start time, so no delta
        // is computed against the zeroed last values.
        if (state == 0) {
            lastShakeTime = stamp
            state = 1
            unlockFocus() // 解锁聚焦
        }
        // 状态不为 0 时
        else {
            val deltaX = abs(lastX - nextX)
            val deltaY = abs(lastY - nextY)
            val deltaZ = abs(lastZ - nextZ)
            // 偏移量
            val vector = sqrt((deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble())
            if (vector > 1.4) { // 大于这个位移 则该状态 置为2  也算是精度控制在1.4
                state = 2 // Furious
            }
            // 位移不超过1.4 //
            else {
                // Leaving state 2 restarts the timer at the first quiet reading. Each new shake
                // sets state 2 again, so onStill waits for 500 ms of quiet readings after the last
                // shake.
                if (state == 2) {
                    lastShakeTime = stamp   // 记录 刚停止晃动时的时间
                    stillPending = true // check
                }

                // 停止晃动超过500毫秒后回调
                if (stillPending && stamp - lastShakeTime > 500 && !focusLocked) { // don`t call way too often
                    stillPending = false
                    listener?.onStill()  // 给一个外部的回调
                }

                state = 1
            }
        }// 状态不等于0 //

        lastX = nextX
        lastY = nextY
        lastZ = nextZ
    }

    interface StillListener {
        fun onStill()
    }

    class Factory {
        /**
         * The context passed on the first call is kept by the single instance, and later calls
         * return that instance and ignore their context.
         */
        fun getOrCreate(context: Context) : SensorFocusController {
            if (getInstance() == null) {
                setInstance(SensorFocusController(context))
            }
            return getInstance()!!
        }
    }

    companion object {
        private var instance: SensorFocusController? = null

        @JvmStatic
        fun getInstance() : SensorFocusController? {
            return this.instance
        }

        @JvmStatic
        fun setInstance(controller: SensorFocusController?) {
            this.instance = controller
        }

        @JvmField
        val FACTORY = Factory()
    }
}
