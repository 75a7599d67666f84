/*
 * Shows the camera preview on a SurfaceView and ties the camera's lifecycle to the surface. Once
 * addCallback registers the view, surfaceCreated opens the camera through CameraController,
 * surfaceChanged binds the preview to the holder, and surfaceDestroyed releases the camera.
 * onStart must run for that registration and for the sensor controller, whose still event calls
 * focus(). onStop unregisters the sensor and drops pending focus unlocks. After the camera opens,
 * a SurfaceTransformTask posted 500 ms later stretches the view along one axis by the ratio
 * between the preview and view aspect ratios, using setAspectRatio.
 */
package com.obdavex.live.api.view.cameraPreview

import android.content.Context
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import common.ui.ToastUtils
import live.config.LiveConfig
import app.camera.preview.CameraController
import app.camera.preview.CameraException
import app.camera.preview.SensorFocusController

/**
 * 相机预览画面surfaceView
 */
class CameraSurfaceView : SurfaceView, SurfaceHolder.Callback {
    val TAG: String
    var surfaceHolder //相机预览的句柄
            : SurfaceHolder? = null
    /**
     * Stays -1 until setCameraSize is called. It is passed to openCamera and read by
     * calculateSurfaceHolderTransform and setAspectRatio2.
     */
    private var cameraViewWidth //相机窗口显示的宽度
            = 0
    private var cameraViewHeight //相机窗口显示的高度
            = 0
    /**
     * Passed to bindPreview in surfaceChanged.
     */
    private var mOrientation //相机的方向
            = 0
    private var mAspectRatio //相机的比例
            = 0f
    var mSensorController //传感器
            : SensorFocusController? = null

    /**
     * 添加回调函数,设置相机绑定的句柄
     */
    fun addCallback() {
        if (surfaceHolder != null) surfaceHolder!!.addCallback(this)
    }

    /**
     * mHandler is a non-null var with no initializer, so every constructor has to assign it before
     * init runs.
     */
    constructor(context: Context) : super(context) {
        TAG = CameraSurfaceView::class.java.simpleName
        cameraViewWidth = -1
        cameraViewHeight = -1
        // The handler is on the main looper, so the delayed unlockFocus runs on the UI thread.
        // onStop clears this handler.
        mHandler = Handler(Looper.getMainLooper())
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        TAG = CameraSurfaceView::class.java.simpleName
        cameraViewWidth = -1
        cameraViewHeight = -1
        mHandler = Handler(Looper.getMainLooper())
        init(context)
        initSet(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        TAG = CameraSurfaceView::class.java.simpleName
        cameraViewWidth = -1
        cameraViewHeight = -1
        mHandler = Handler(Looper.getMainLooper())
        init(context)
        initSet(context, attributeSet)
    }

    /**
     * 通过属性集合初始化参数的扩展点，当前不做任何处理
     * @param context 上下文对象
     * @param attributeSet   属性集合
     */
    fun initSet(context: Context, attributeSet: AttributeSet) {}

    /**
     * 初始化相关对象
     * @param context 上下文对象
     */
    fun init(context: Context) {
        surfaceHolder = holder
        mSensorController = SensorFocusController.FACTORY.getOrCreate(context)
        // At construction the view has not been laid out yet, so these sizes log as 0.
        LiveConfig.logger.info(TAG, "init" + "::" + "height = " + height + " , width = " + width + " , measureHeight = " + measuredHeight + " , measureWidth = " + measuredWidth)
    }

    /**
     * 进入到前台的时候，需要进行注册放人传感器，譬如说注册对焦传感器
     */
    fun onStart() {
        LiveConfig.logger.info(TAG, "onStart::")
        // surfaceCreated, and the camera opening it triggers, only reach this view once the
        // callback is registered here.
        addCallback()
        if (mSensorController != null) {
            mSensorController!!.register()
            // Each still event from the sensor starts one focus pass.
            mSensorController!!.setOnStillListener(object : SensorFocusController.StillListener {
                override fun onStill() {
                    focus()
                }
            })
        }
    }

    /**
     * 退出前台的时候，需要反注册传感器，然后清空message
     */
    fun onStop() {
        LiveConfig.logger.info(TAG, "onStop::")
        if (mSensorController != null) {
            mSensorController!!.unregister()
        }
        // Drops any unlockFocus still pending from focus(). The transform task from
        // surfaceCreated goes through View.postDelayed, so it is not removed here.
        mHandler.removeCallbacksAndMessages(null)
    }

    private var mHandler: Handler

    /**
     * Starts one autofocus pass, calls lockFocus, and calls unlockFocus 2000 ms later. Each call
     * posts its own unlock, so a second call inside the window is unlocked early by the first
     * call's runnable. Exceptions are only logged.
     */
    fun focus() {
        try {
            val camera = CameraController.getCamera()
            // If no camera is open, autofocus is skipped, but lockFocus and the delayed unlock
            // still run. Passing null means no completion callback is used.
            camera?.autoFocus(null)
            LiveConfig.logger.info(TAG, "focus()")
            mSensorController?.lockFocus()
            mHandler.postDelayed(object : Runnable {
                override fun run() {
                    mSensorController?.unlockFocus()
                }
            }, 2000)
        } catch (e: Exception) {
            LiveConfig.logger.info(TAG, e.message)
        }
    }

    /**
     * 根据预览尺寸和相机窗口尺寸计算缩放平移矩阵
     * @return 预览尺寸无效时返回null
     */
    fun calculateSurfaceHolderTransform(): Matrix? {
        // Uses the sizes from setCameraSize rather than the laid-out size. While both are still
        // -1, the view ratio works out to 1.
        val viewHeight = cameraViewHeight
        val viewWidth = cameraViewWidth
        // The preview size array holds the width at index 0 and the height at index 1. A zero or
        // negative entry falls through to the null at the end.
        if (CameraController.getPreviewSize() == null) {
            return null
        }
        val previewHeight = CameraController.getPreviewSize()!![1]
        val previewWidth = CameraController.getPreviewSize()!![0]
        if (previewHeight > 0 && previewWidth > 0) {
            val aspectRatio = previewWidth.toFloat() / previewHeight
            val surfaceWidth = viewWidth.toFloat()
            val surfaceHeight = viewHeight.toFloat()
            val viewAspectRatio = surfaceWidth / surfaceHeight
            val scaleX: Float
            val scaleY: Float
            // The axis whose ratio falls short is scaled up and the other stays at 1. For example,
            // preview 1280x720 (1.778) in a 1080x1920 view (0.5625) gives scaleX = 3.16 and scaleY
            // = 1.
            if (viewAspectRatio < aspectRatio) {
                scaleX = aspectRatio / viewAspectRatio
                scaleY = 1.0f
            } else {
                scaleX = 1.0f
                scaleY = viewAspectRatio / aspectRatio
            }
            // postScale grows the content from the origin, so shifting it back by half the growth
            // centres it. With width 1080 and scaleX 1.125, dx = (1080 - 1215) / 2 = -67.5.
            val dx = (surfaceWidth - surfaceWidth * scaleX) / 2
            val dy = (surfaceHeight - surfaceHeight * scaleY) / 2
            val matrix = Matrix()
            matrix.postScale(scaleX, scaleY)
            matrix.postTranslate(dx, dy)
            return matrix
        }
        return null
    }

    /**
     * 设置预览画面的比例
     * @param cameraWidth 相机预览的宽度
     * @param cameraHeight 相机预览的高度
     */
    fun setAspectRatio(cameraWidth: Int, cameraHeight: Int): Matrix? {
        // Reads the laid-out size, so it returns null until the view has been measured and laid
        // out.
        val measuredHeight = height
        val measuredWidth = width
        if (cameraHeight <= 0 || cameraWidth <= 0) {
            LiveConfig.logger.error(TAG, "setAspectRatio::" + " fail" + ", cameraHeight = " + cameraHeight + ", cameraWidth = " + cameraWidth)
            return null
        }
        if (measuredHeight <= 0 || measuredWidth <= 0) {
            LiveConfig.logger.error(TAG, "setAspectRatio::" + " fail" + ", viewWidth = " + measuredWidth + ", viewHeight = " + measuredHeight)
            return null
        }
        LiveConfig.logger.debug(TAG, "setAspectRatio::" + "  cameraHeight = " + cameraHeight + ", cameraWidth = " + cameraWidth + ", viewHeight = " + measuredHeight + ", viewWidth = " + measuredWidth)
        // With the arguments SurfaceTransformTask passes for preview [1280, 720], cameraWidth is
        // 720 and cameraHeight is 1280, giving a ratio of 0.5625. In a 1080x2160 view (0.5) this
        // yields scaleX = 1.125 and scaleY = 1.
        val aspectRatio = cameraWidth.toFloat() / cameraHeight
        val viewWidth = measuredWidth.toFloat()
        val viewHeight = measuredHeight.toFloat()
        val viewAspectRatio = viewWidth / viewHeight
        val scaleX: Float
        val scaleY: Float
        if (viewAspectRatio < aspectRatio) {
            scaleX = aspectRatio / viewAspectRatio
            scaleY = 1.0f
        } else {
            scaleX = 1.0f
            scaleY = viewAspectRatio / aspectRatio
        }
        LiveConfig.logger.debug(TAG, "setAspectRatio::" + " scaleX = " + scaleX + ", scaleY = " + scaleY)
        val dx = (viewWidth - viewWidth * scaleX) / 2
        val dy = (viewHeight - viewHeight * scaleY) / 2
        LiveConfig.logger.debug(TAG, "setAspectRatio::" + " dx = " + dx + ", dy = " + dy)
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        matrix.postTranslate(dx, dy)
        return matrix
    }

    fun setAspectRatio2(cameraWidth: Int, cameraHeight: Int): Matrix? {
        android.opengl.Matrix.setIdentityM(FloatArray(16), 0)
        val measuredHeight = height
        val measuredWidth = width
        if (cameraHeight <= 0 || cameraWidth <= 0) {
            LiveConfig.logger.error(TAG, "setAspectRatio::" + " fail" + ", cameraHeight = " + cameraHeight + ", cameraWidth = " + cameraWidth)
            return null
        }
        if (measuredHeight <= 0 || measuredWidth <= 0) {
            LiveConfig.logger.error(TAG, "setAspectRatio::" + " fail" + ", viewWidth = " + measuredWidth + ", viewHeight = " + measuredHeight)
            return null
        }
        val sw = measuredWidth.toFloat()
        // Combines the stored cameraViewHeight with the laid-out size and cameraWidth. With
        // cameraViewHeight 1920, a 1080x1920 view and cameraWidth 720, sh = 1920 * 1080 / 1920 /
        // 720 = 1.5, so scaleY = 1.5 and dy = -480.
        val sh = cameraViewHeight * sw / measuredHeight / cameraWidth
        LiveConfig.logger.debug(TAG, "," + "view = [" + measuredWidth + ", " + measuredHeight + "]" + ", texture = [" + cameraWidth + ", " + cameraViewHeight + "]")
        LiveConfig.logger.debug(TAG, "scale : $sh")
        var scaleX = 1f
        var scaleY = 1f
        if (sh > 1f) {
            //比例大于1时放大高度，否则放大宽度
            scaleY = sh
        } else {
            scaleX = 1f / sh
        }
        val dx = (sw - sw * scaleX) / 2
        val dy = (measuredHeight - measuredHeight * scaleY) / 2
        LiveConfig.logger.debug(TAG, "setAspectRatio::" + " dx = " + dx + ", dy = " + dy)
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        matrix.postTranslate(dx, dy)
        return matrix
    }

    fun setCameraSize(cameraViewWidth: Int, cameraViewHeight: Int) {
        this.cameraViewWidth = cameraViewWidth
        this.cameraViewHeight = cameraViewHeight
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            LiveConfig.logger.info(TAG, "surfaceCreated::")
            // setCameraSize must run before the surface is created for openCamera to receive real
            // sizes instead of -1.
            CameraController.openCamera(this, 30, cameraViewWidth, cameraViewHeight)
            val size = CameraController.getPreviewSize()
            if (size != null) {
                val cameraResetTask = SurfaceTransformTask(size, this)
                // View.postDelayed runs the task on the UI thread. onStop's handler clearing does
                // not cancel it. If the view still has a zero width or height then, setAspectRatio
                // returns null and nothing changes.
                postDelayed(cameraResetTask, 500)
            }
        } catch (e: CameraException) {
            // Only CameraException is caught and shown as a toast. Any other exception propagates.
            ToastUtils.show(e.message)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        try {
            // Runs on every format or size change, so the preview is rebound each time.
            CameraController.bindPreview(holder, mOrientation)
            LiveConfig.logger.info(TAG, "surfaceChanged::")
        } catch (e: CameraException) {
            ToastUtils.show(e.message)
        }
    }

    /**
     * 当surfaceview destroyed 的时候需要解绑摄像机
     * @param holder 预览的holder
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        LiveConfig.logger.info(TAG, "surfaceDestroyed::")
        // Releasing the camera here means the next surfaceCreated opens it again from scratch.
        CameraController.releaseCamera()
    }

    /**
     * 开启预览
     */
    fun startPreview() {
        LiveConfig.logger.info(TAG, "startPreview::")
        CameraController.startPreview()
    }

    /**
     * 停止预览
     */
    fun stopPreview() {
        LiveConfig.logger.info(TAG, "stopPreview::")
        CameraController.stopPreview()
    }

    companion object {
        const val TAG = "CameraSurfaceView"
    }
}
