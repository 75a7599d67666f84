/*
 * Shows a live camera preview on a GLSurfaceView. CameraRenderer drives the GL callbacks, and each
 * frame it hands over is passed to an FURenderer, whose returned texture id becomes the frame
 * result. onViewCreated builds both renderers and looks up the accelerometer. onResume starts the
 * camera and sensor, and onPause stops them again in reverse. onStop saves the current beauty and
 * filter values to the primary key-value store. Accelerometer readings set the face-tracking
 * orientation. Pressing the beauty control releases FURenderer's GL resources and letting go
 * recreates them, both queued onto the GL thread.
 */
package com.obdavex.live.makeup.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.faceunity.FURenderer
import com.faceunity.fulivedemo.entity.BeautyParameterModel
import com.faceunity.fulivedemo.renderer.CameraRenderer
import com.faceunity.fulivedemo.utils.NotchInScreenUtil
import com.obdavex.feature.live.makeup.R
import com.obdavex.feature.live.makeup.databinding.LiveUiPreviewBinding
import com.obdavex.live.makeup.beautypanel.FuTouchStateImageView
import com.daltavia.core.uikit.containers.BaseFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.router.RouterCore
import storage.kv.KvStore
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class LivePreviewUI:BaseFragment(true), SensorEventListener, CameraRenderer.OnRendererStatusListener, FURenderer.OnFUDebugListener, FURenderer.OnTrackingStatusChangedListener {
    private val TAG = LivePreviewUI::class.java.simpleName

    /**
     * Picks the branch in onDrawFrame: true passes both the camera bytes and the camera texture id
     * to FURenderer, while false passes only a copied byte buffer.
     */
    private val isDoubleInputType:Boolean =  true

    private var binding: LiveUiPreviewBinding? = null

    private var screenHeight = 0

    private var screenWidth = 0

    private var fuRenderer: FURenderer? = null

    private var cameraRenderer: CameraRenderer? = null

    /**
     * Reusable buffer for the byte-only branch of onDrawFrame. It is reallocated only when the
     * frame size changes.
     */
    private var fuNV21Byte: ByteArray? = null
    private val cameraFocusDismiss: Runnable = EmptyRunnable

    /**
     * 重力感应,用于设置人脸跟踪方向
     */

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated once per view and cleared when that view is destroyed.
        if (binding == null) {
            binding = LiveUiPreviewBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.previewSurface?.setEGLContextClientVersion(2)

        // Passing this as the status listener routes the renderer's surface and frame callbacks
        // back into this fragment.
        cameraRenderer = CameraRenderer(activity, binding?.previewSurface, this)
        binding?.previewSurface?.setRenderer(cameraRenderer)
        // Frames are drawn only when a render is requested, not continuously.
        binding?.previewSurface?.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY


        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // 初始化 FURenderer
        fuRenderer = initFURenderer()


        // The control view sends its changes straight to fuRenderer, so fuRenderer must be built
        // before this line.
        binding?.beautyControlView?.setOnFUControlListener(fuRenderer)
        binding?.beautyControlView?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        // Returning true consumes the gesture, which is what lets ACTION_UP follow ACTION_DOWN to
        // this listener.
        binding?.beautyControlView?.setOnTouchStateListener(object : FuTouchStateImageView.OnTouchStateListener{
            override fun onTouch(imageView: View?, event: MotionEvent?): Boolean {
                when(event?.action){
                    MotionEvent.ACTION_DOWN ->{
                        RouterCore.logger.i(TAG,"fuBaseBottom OnTouchStateListener ACTION_DOWN");
                        imageView?.alpha = 0.7f;
                        // queueEvent runs the teardown on the GL thread, where the FU resources
                        // were created; release recreates them the same way.
                        binding?.previewSurface?.queueEvent { fuRenderer?.onSurfaceDestroyed() }
                    }
                    MotionEvent.ACTION_UP ->{
                        RouterCore.logger.i(TAG,"fuBaseBottom OnTouchStateListener ACTION_UP");
                        imageView?.alpha = 1f;
                        binding?.previewSurface?.queueEvent { fuRenderer?.onSurfaceCreated() }
                    }
                }
                return true ;
            }

        })
    }

    /**
     * Builds a renderer that tracks up to 4 faces. It creates no EGL context of its own, so its GL
     * calls rely on the GLSurfaceView thread's current context. It reads no image back, starts
     * with no effect, and reports debug and tracking events to this fragment.
     */
    private fun initFURenderer(): FURenderer {
      return FURenderer.Builder(requireContext())
            .maxFaces(4)
            .inputTextureType(1)
            .createEGLContext(false)
            .needReadBackImage(false)
            .defaultEffect(null)
            .setOnFUDebugListener(this)
            .setOnTrackingStatusChangedListener(this)
            .build()
    }

    override fun onAttach(context: Context) {
        /*检测到刘海屏、水滴屏时取消全屏,布局显示不侵入到异形屏状态栏*/

        if (NotchInScreenUtil.hasNotch(context)) {
            activity?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

       // Both window flag changes run before super.onAttach.
       activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onAttach(context)
    }




    /**
     * Runs on the GL thread, so FURenderer sets up its GL state in the preview surface's context.
     */
    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        fuRenderer?.onSurfaceCreated()
    }

    override fun onSurfaceChanged(gl: GL10, w: Int, h: Int) {}

    override fun onSurfaceDestroy() {
        fuRenderer?.onSurfaceDestroyed()
    }

    override fun onCameraChange(front: Int, degree: Int) {
        if (fuRenderer != null) {
            fuRenderer?.onCameraChange(front, degree)
        }
    }

    override fun onDrawFrame(
        cameraBytes: ByteArray?,
        cameraTextureId: Int,
        cameraWidth: Int,
        cameraHeight: Int,
        mtx: FloatArray?,
        timestamp: Long
    ): Int {
        // Stays 0 when fuRenderer is null, and the byte-only branch returns 0 early when no bytes
        // arrive.
        var fuTextId = 0
        if (isDoubleInputType){
            fuRenderer?.let { fuTextId = it.onDrawFrame(cameraBytes, cameraTextureId, cameraWidth, cameraHeight) }
        }else{
            if (cameraBytes == null) {
                return 0
            }
            // For example, a 1280x720 NV21 frame is 1280*720*3/2 = 1,382,400 bytes, and the buffer
            // is kept while that size holds.
            if (fuNV21Byte == null || fuNV21Byte?.size != cameraBytes.size) {
                fuNV21Byte = ByteArray(cameraBytes.size)
            }
            // 原图
            System.arraycopy(cameraBytes, 0, fuNV21Byte, 0, cameraBytes.size)
            // FURenderer gets the copy, so nothing it does to its input touches cameraBytes.
            fuRenderer?.let { fuTextId = it.onDrawFrame(fuNV21Byte, cameraWidth, cameraHeight) }
        }

        return fuTextId
    }

    override fun onResume() {
        super.onResume()

        // The camera is set up fresh on every resume, mirroring the onPause then onDestroy pair in
        // onPause.
        cameraRenderer?.onCreate()
        cameraRenderer?.onResume()

        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)

        binding?.beautyControlView?.onResume()

    }

    override fun onStop() {
        super.onStop()

        // Each beauty slider value is read by its view id and stored under its own key, so values
        // can be read back by key later.
        val blurLevel = BeautyParameterModel.getValue(R.id.beauty_box_blur_level)
        KvStore.getPrimaryStore().putFloat("blur_level", blurLevel)
        val cheekThinning = BeautyParameterModel.getValue(R.id.beauty_box_cheek_thinning)
        KvStore.getPrimaryStore().putFloat("cheek_thinning", cheekThinning)
        val eyeEnlarging = BeautyParameterModel.getValue(R.id.beauty_box_eye_enlarge)
        KvStore.getPrimaryStore().putFloat("eye_enlarging", eyeEnlarging)
        val colorLevel = BeautyParameterModel.getValue(R.id.beauty_box_color_level)
        KvStore.getPrimaryStore().putFloat("color_level", colorLevel)
        val chin = BeautyParameterModel.getValue(R.id.beauty_box_intensity_chin)
        KvStore.getPrimaryStore().putFloat("intensity_chin", chin)
        val forehead = BeautyParameterModel.getValue(R.id.beauty_box_intensity_forehead)
        KvStore.getPrimaryStore().putFloat("intensity_forehead", forehead)

        val filterName = BeautyParameterModel.sFilterName.filterName()
        // The level is looked up under "FilterLevel_" plus the current filter name; a filter named
        // x reads "FilterLevel_x".
        KvStore.getPrimaryStore().putFloat("filter_level", BeautyParameterModel.sFilterLevel["FilterLevel_$filterName"])
        KvStore.getPrimaryStore().putString("filter_name", filterName)

    }

    override fun onPause() {
        super.onPause()

        // Unregistering here pairs with the registration in onResume, so orientation updates stop
        // while the fragment is paused.
        sensorManager?.unregisterListener(this)

        cameraRenderer?.onPause()
        cameraRenderer?.onDestroy()
    }


    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            // Readings within ±3 on both x and y change nothing, so the last orientation is kept
            // when the device lies flat. Otherwise the larger axis wins: x=8, y=2 gives 0, and
            // x=1, y=-9 gives 270.
            if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                if (Math.abs(x) > Math.abs(y)) {
                    fuRenderer?.setTrackOrientation(if (x > 0) 0 else 180)
                } else {
                    fuRenderer?.setTrackOrientation(if (y > 0) 90 else 270)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onFpsChange(fps: Double, renderTime: Double) {}

    override fun onTrackingStatusChanged(status: Int) {
        // 在此接收人脸识别信息
    }

    /**
     * A no-op runnable used as the value of cameraFocusDismiss.
     */
    private object EmptyRunnable : Runnable{
        override fun run() {
        }

    }
}
