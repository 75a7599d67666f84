/*
 * Shows a live camera preview in a GLSurfaceView placed inside the given container and passes each
 * camera frame through FURenderer for beauty and makeup effects. CameraRenderer drives the GL
 * thread and calls back into this helper for surface and frame events. The helper forwards those
 * events to faceRenderer. Accelerometer readings decide the face-tracking orientation. Call
 * initPreview first to build the view, renderers and sensor, then start to begin previewing, and
 * release to stop it; state tracks only the start/release cycle.
 */
package app.live.camera

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.GLSurfaceView
import android.widget.FrameLayout
import com.faceunity.FURenderer
import com.faceunity.faceunitylibrary.R
import com.faceunity.fulivedemo.entity.BeautyParameterModel
import com.faceunity.fulivedemo.renderer.CameraRenderer
import app.util.android.isActivityAlive
import live.config.LiveConfig
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * 摄像头预览画面，支持美颜渲染
 *
 * 1. [isRunning] 标识预览画面是否运行中
 *
 * 2. [directDraw]
 *   true 直接将 [onDrawFrame] 收到的帧数据交给 [faceRenderer] 渲染
 *
 *   false 先将帧数据复制到 [frameCopy]（字节数组长度不同则重新分配内存），再交给 [faceRenderer] 渲染
 */
internal class CameraPreviewHelper(
    var activity: Activity?,
    var container: FrameLayout?
) : CameraRenderer.OnRendererStatusListener, SensorEventListener,
    FURenderer.OnFUDebugListener, FURenderer.OnTrackingStatusChangedListener {
    /**
     * These four fields stay null until initPreview succeeds, so every use goes through a safe
     * call and does nothing before then.
     */
    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null
    var glView: GLSurfaceView? = null
    var cameraRenderer: CameraRenderer? = null

    /**
     * 美颜美妆渲染器
     */
    var faceRenderer: FURenderer? = null

    /**
     * 状态，0-未运行，1-运行中
     */
    var state = 0
    /**
     * Reused across frames when directDraw is false, so the copy path allocates only when the
     * frame size changes.
     */
    var frameCopy: ByteArray? = null
    var directDraw = true

    fun isRunning(): Boolean {
        return state == 1
    }

    /**
     * Does nothing if the activity is null or no longer alive, or if the container is null. Each
     * successful call adds one more GLSurfaceView to the container and replaces the previous view,
     * renderer and sensor references.
     */
    fun initPreview() {
        LiveConfig.logger.d("CameraPreviewHelper", "init:::")
        val activity = activity
        if (activity != null && isActivityAlive(activity)) {
            val container = container ?: return
            glView = GLSurfaceView(activity).also {
                container.addView(it)
                // GLSurfaceView requires the client version to be set before setRenderer, and the
                // render mode only after it, so this order must be kept.
                it.setEGLContextClientVersion(2)
                cameraRenderer = CameraRenderer(activity, it, this)
                it.setRenderer(cameraRenderer)
                it.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
                sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            }

            // Built after the GL view so that the callbacks CameraRenderer sends back here can
            // reach the face renderer.
            faceRenderer = createFaceRenderer(activity)
        }
    }

    /**
     * Tracks up to 4 faces, does not create its own EGL context, does not read the image back and
     * starts with no default effect. This helper receives both its debug and its tracking-status
     * callbacks.
     */
    fun createFaceRenderer(activity: Activity): FURenderer {
        return FURenderer.Builder(activity)
            .maxFaces(4)
            .inputTextureType(1)
            .createEGLContext(false)
            .needReadBackImage(false)
            .defaultEffect(null)
            .setOnFUDebugListener(this)
            .setOnTrackingStatusChangedListener(this)
            .build()
    }

    /**
     * Leaves glView, faceRenderer and frameCopy in place. A later start calls onCreate again on
     * the same CameraRenderer.
     */
    fun release() {
        sensorManager?.unregisterListener(this)
        cameraRenderer?.onPause()
        cameraRenderer?.onDestroy()
        state = 0
    }

    /**
     * If initPreview never built the renderers, each call here is skipped, yet state still becomes
     * 1.
     */
    fun start() {
        cameraRenderer?.onCreate()
        cameraRenderer?.onResume()
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        applyBeautyParams()
        state = 1
    }

    /**
     * 应用默认或者缓存的美颜美妆渲染参数
     */
    fun applyBeautyParams() {
        val renderer = faceRenderer ?: return
        // In high-performance mode heavy blur is forced to 1; otherwise the cached sHeavyBlur
        // value is used.
        renderer.onHeavyBlurSelected(if (BeautyParameterModel.isHeightPerformance) 1f else BeautyParameterModel.sHeavyBlur)
        renderer.onBlurLevelSelected(BeautyParameterModel.getValue(R.id.beauty_box_blur_level))
        renderer.onColorLevelSelected(BeautyParameterModel.getValue(R.id.beauty_box_color_level))
        renderer.onFaceShapeSelected(BeautyParameterModel.getValue(R.id.beauty_box_face_shape))
        renderer.onEyeEnlargeSelected(BeautyParameterModel.getValue(R.id.beauty_box_eye_enlarge))
        renderer.onCheekThinningSelected(BeautyParameterModel.getValue(R.id.beauty_box_cheek_thinning))
        renderer.onIntensityChinSelected(BeautyParameterModel.getValue(R.id.beauty_box_intensity_chin))
        renderer.onIntensityForeheadSelected(BeautyParameterModel.getValue(R.id.beauty_box_intensity_forehead))
    }

    override fun onFpsChange(fps: Double, renderTime: Double) {
    }

    /**
     * Passes camera facing and orientation on so the face renderer matches the active camera.
     */
    override fun onCameraChange(cameraFacing: Int, orientation: Int) {
        faceRenderer?.onCameraChange(cameraFacing, orientation)
    }

    override fun onDrawFrame(
        data: ByteArray?,
        format: Int,
        width: Int,
        height: Int,
        matrix: FloatArray?,
        timestamp: Long
    ): Int {
        // Returns 0 when faceRenderer is missing. The direct path passes the format, while the
        // copy path uses the overload without it.
        return if (directDraw) {
            faceRenderer?.onDrawFrame(data, format, width, height) ?: 0
        } else {
            data?.let {
                // For example, a first frame of 1,382,400 bytes allocates the buffer once, later
                // frames of the same size reuse it, and a frame of any other size replaces it.
                val needCreate = frameCopy == null || frameCopy?.size != data.size
                if (needCreate) {
                    frameCopy = ByteArray(data.size)
                }
                System.arraycopy(data, 0, frameCopy, 0, data.size)
                faceRenderer?.onDrawFrame(frameCopy, width, height) ?: 0
            } ?: 0
        }
    }

    /**
     * Lets the face renderer set up its GL resources when the preview surface appears.
     */
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        faceRenderer?.onSurfaceCreated()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
    }

    override fun onSurfaceDestroy() {
        faceRenderer?.onSurfaceDestroyed()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Leaves the orientation unchanged while both |x| and |y| are at most 3, such as when the
     * device lies flat. Otherwise the larger axis wins: x=5, y=2 gives 0; x=-6, y=1 gives 180;
     * x=1, y=-8 gives 270. A tie goes to the y branch.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            event.values[0].let { x ->
                event.values[1].let { y ->
                    event.values[2].let { _ ->
                        if ((Math.abs(x) > 3) || (Math.abs(y) > 3)) {
                            if (Math.abs(x) > Math.abs(y)) {
                                faceRenderer?.setTrackOrientation(if (x > 0) 0 else 180)
                            } else {
                                faceRenderer?.setTrackOrientation(if (y > 0) 90 else 270)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onTrackingStatusChanged(status: Int) {

    }
}
