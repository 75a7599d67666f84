/*
 * Manages one shared android.hardware.Camera. openCamera picks a front or back device and applies
 * frame rate, recording hint, sizes and autofocus. bindPreview attaches a SurfaceHolder and starts
 * the preview, and startPreview, stopPreview and releaseCamera move the camera through the rest of
 * its life. The camera instance, the previewing flag and the chosen preview size are object-level
 * state shared by every caller. openCamera must run before bindPreview or startPreview, which
 * throw or do nothing while no camera is open, and releaseCamera clears the state so openCamera
 * can run again.
 */
package app.camera.preview

import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import com.obdavex.live.api.view.cameraPreview.CameraSurfaceView
import java.io.IOException
import live.config.LiveConfig

/**
 * 相机控制器
 */
object CameraController {
    private val logTag = "a"
    private var camera : Camera? = null  // 相机设备
    private var previewing = false  // 是否正在预览
    private var orientation = 0
    private var previewWidth = 0  // 相机预览的宽
    private var previewHeight = 0  // 相机预览的高

    /**
     * 设置预览的帧率
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun selectPreviewFps(parameters: android.hardware.Camera.Parameters, frameRate: Int) : Int {
        // frameRate is in the platform's thousandths of a frame per second, as openCamera passes
        // fps * 1000. For 30 fps with supported ranges [15000,30000] and [30000,30000], the loop
        // applies and returns 30000. Otherwise nothing is set and the current range decides: a
        // fixed [24000,24000] returns 24000, and a variable [15000,30000] returns 30000 / 2 =
        // 15000.
        var selectedFps = 0
        // 优先选择上下限都等于目标帧率的固定帧率范围，找不到时退回到当前的帧率范围
        val fpsRangeList = parameters.getSupportedPreviewFpsRange()
        if (fpsRangeList != null && fpsRangeList.isNotEmpty()) {
            for (range in fpsRangeList) {
                if (range[0] == range[1]) {
                    if (range[0] == frameRate) {
                        parameters.setPreviewFpsRange(range[0], range[1])
                        return range[0]
                    }
                }
            }
        }
        val range = IntArray(2)
        range[0] = 0
        range[1] = 0
        parameters.getPreviewFpsRange(range)
        if (range[0] == range[1]) {
            selectedFps = range[0]
        } else {
            selectedFps = range[1] / 2
        }
        return selectedFps
    }

    /**
     * 根据宽高 设置预览尺寸
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun choosePreviewSize(parms: android.hardware.Camera.Parameters, width: Int, height: Int) : IntArray {
        // An exact width and height match is set on parms and returned. Otherwise the platform's
        // preferred video size is used, and if that is null the result stays {0, 0}, which
        // setPreviewSize and setPictureSize read as no usable size. Only parms is changed; it
        // takes effect once passed to Camera.setParameters.
        val preferredPreviewSizeForVideo = parms.preferredPreviewSizeForVideo
        val outSize = intArrayOf(0, 0)
        for (size in parms.supportedPreviewSizes) {
            if (size.width == width && size.height == height) {
                parms.setPreviewSize(width, height)
                outSize[0] = width
                outSize[1] = height
                return outSize
            }
        }
        Log.e(logTag, "Unable to set preview size to " + width + "x" + height)
        if (preferredPreviewSizeForVideo != null) {
            parms.setPreviewSize(preferredPreviewSizeForVideo.width, preferredPreviewSizeForVideo.height)
            outSize[0] = preferredPreviewSizeForVideo.width
            outSize[1] = preferredPreviewSizeForVideo.height
        }
        return outSize
    }

    /**
     * 预览的尺寸
     */
    private var previewSize = intArrayOf(0, 0)

    /**
     * 打开相机  涉及到预览的参数设置
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @Throws(CameraException::class)
    fun openCamera(cameraSurfaceView: CameraSurfaceView, fps: Int, width: Int, height: Int, facing: Boolean = true) {
        // A second call while a camera is open returns at once, leaving the earlier width, height
        // and settings as they were.
        if (camera != null) return

        previewWidth = width
        previewHeight = height

        // 寻找对应朝向的摄像头
        val info = Camera.CameraInfo()
        val cameraCount = Camera.getNumberOfCameras()
        for (camIdx in 0 until cameraCount) {
            Camera.getCameraInfo(camIdx, info)
            // facing true selects the front camera and false the back one, and the first matching
            // index is opened.
            if (info.facing == if (facing) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK) {
                // 打开该摄像头并将打开的实例保存在camera中
                camera = Camera.open(camIdx)
                break
            }
        }
        if (camera == null) {
            // Camera.open() with no index opens the first back-facing camera and returns null if
            // there is none, which the next line turns into CameraException.
            camera = Camera.open()  // 没有找到对应朝向的摄像头，打开默认摄像头
        }
        val cam = camera ?: throw CameraException("没有找到相机设备")

        // 设置相机参数：预览帧率
        val parameters = cam.parameters // Camera:相机
        selectPreviewFps(parameters, fps * 1000)
        parameters.setRecordingHint(true) // 摄像
        cam.parameters = parameters


        // 设置预览尺寸、图片尺寸和相机的旋转角度
        setPreviewSize(cam, previewWidth, previewHeight)
        setPictureSize(cam, previewWidth, previewHeight)
        LiveConfig.logger.debug(logTag, "mOrientation $orientation")
        cam.setDisplayOrientation(orientation)  // 这个旋转只是相机旋转角度


        // 聚焦
        if (cam.parameters.focusMode != Camera.Parameters.FOCUS_MODE_AUTO && cam.parameters.focusMode != Camera.Parameters.FOCUS_MODE_MACRO) {
            try {
                val ps = cam.parameters // Camera:相机
                ps.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                cam.parameters = ps
            } catch (e: Exception) {
                LiveConfig.logger.error(logTag, "openCamera::failure::" + "set focus auto failue")
                return
            }
        }
        try {
            cam.autoFocus(AutoFocusLogger)
        } catch (e: Exception) {
            // AutoFocus could be unsupported - so we have to ignore this
            LiveConfig.logger.error(logTag, "openCamera::failure::" + "exception = " + e.message)
        }
    }


    /**
     * 释放相机内存
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun releaseCamera() {  // 关闭相机
        val cam = camera ?: return
        // Clearing camera and previewing lets a later openCamera and startPreview run from
        // scratch.
        cam.stopPreview()
        cam.release()  // 释放内存
        camera = null
        previewing = false
    }

    /**
     * 设置图片尺寸
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun setPictureSize(camera: Camera, width: Int, height: Int) {
        val parameters = camera.getParameters()
        val PreviewSize = choosePreviewSize(parameters, width, height)
        // A zero width means choosePreviewSize found no size, so the picture size keeps its old
        // value.
        if (PreviewSize[0] > 0) {
            parameters.setPictureSize(PreviewSize[0], PreviewSize[1])
            camera.setParameters(parameters)
        }
    }

    /**
     * 设置预览尺寸
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun setPreviewSize(camera: Camera, expectWidth: Int, expectHeight: Int) {
        val parameters = camera.getParameters()
        LiveConfig.logger.debug(logTag, "setPreviewSize:: expectWidth = $expectWidth, expectHeight = $expectHeight")

        val PreviewSize = choosePreviewSize(parameters, expectWidth, expectHeight)
        LiveConfig.logger.debug(logTag, "setPreviewSize:: afeter calc size = [" + PreviewSize[0] + "," + PreviewSize[1] + "]")
        // previewSize, read through getPreviewSize, keeps its old value when no size was found.
        if (PreviewSize[0] > 0 && PreviewSize[1] > 0) {
            previewSize = PreviewSize
        }
    }

    /**
     * start camera preview
     */
    fun startPreview() {
        val cam = camera ?: return Unit.also { LiveConfig.logger.debug(logTag, "startPreview::") }

        // The previewing flag keeps the platform startPreview from being called twice in a row.
        if (!previewing) {
            cam.startPreview()
            previewing = true
        } else {
            LiveConfig.logger.debug(logTag, "startPreview:: fail :: isPreviewing is already true")
        }
    }

    /**
     * 设置预览界面 和 相机预览的角度
     */
    @Throws(CameraException::class)
    fun bindPreview(holder: SurfaceHolder?, orientation: Int) {
        val cam = camera ?: throw CameraException("没有找到相机设备")
        // An IOException from setPreviewDisplay is only logged, so the camera stays open with no
        // preview running.
        try {
            // A null holder leaves the camera untouched. With a holder, the given orientation
            // replaces the one set in openCamera, and the preview starts without checking
            // previewing.
            if (holder != null) {
                cam.setPreviewDisplay(holder)
                cam.setDisplayOrientation(orientation)
                cam.startPreview()
                previewing = true
                LiveConfig.logger.debug(logTag, "orientation = $orientation")
            }
        } catch (e: IOException) {
            LiveConfig.logger.error(logTag, e.message)
        }
    }

    /**
     * stop camera preview
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun stopPreview() {
        val cam = camera ?: return  // 关闭预览
        if (previewing) {
            cam.stopPreview()
            previewing = false
        } else {
            LiveConfig.logger.debug(logTag, "stopPreview:: fail :: isPreviewing is already false")
        }
    }

    /**
     * 聚焦回调
     */
    @Suppress("MemberVisibilityCanBePrivate")
    object AutoFocusLogger : Camera.AutoFocusCallback {
        /**
         * Only logs the outcome; the focus result changes no controller state.
         */
        override fun onAutoFocus(success: Boolean, camera: Camera?) {
            val logTag = CameraController.getLogTag()
            LiveConfig.logger.debug(logTag, "openCamera::" + if (success) "camera autoFocus success" else "camera autoFocus failure")
        }
    }

    fun getCamera() : Camera? {
        return this.camera
    }

    /**
     * Returns the stored array itself, which is {0, 0} until setPreviewSize finds a size.
     */
    fun getPreviewSize() : IntArray {
        return this.previewSize
    }

    fun getLogTag() : String {
        return this.logTag
    }
}
