/*
 * Copies the centre-crop transform from setAspectRatio onto a CameraSurfaceView's scale and
 * translation properties.
 */
package com.obdavex.live.api.view.cameraPreview

import live.config.LiveConfig

/**
 * 变换的任务
 */
class SurfaceTransformTask(//相机宽高
        private val previewSize: IntArray, //相机预览的句柄
        private val cameraView: CameraSurfaceView //缩放和平移的任务
) : Runnable {
    override fun run() {
        // Passes the height as the width and the width as the height, so the ratio uses the
        // swapped dimensions.
        val matrix = cameraView.setAspectRatio(previewSize[1], previewSize[0])
        if (matrix != null) {
            val values = FloatArray(9)
            matrix.getValues(values)
            LiveConfig.logger.debug(cameraView.TAG, "matrix = $matrix")
            LiveConfig.logger.debug(cameraView.TAG, "getMatrix: $values")
            // getValues is row-major, so index 2 and index 5 are the translations and index 0 and
            // index 4 are the scales. Skew entries are ignored.
            cameraView.translationX = values[2]
            cameraView.translationY = values[5]
            cameraView.scaleX = values[0]
            cameraView.scaleY = values[4]
            cameraView.invalidate()
            cameraView.requestLayout()
            LiveConfig.logger.debug(cameraView.TAG, "surfaceCreated::" + " scale and translation " + "SurfaceView")
        }
    }
}
