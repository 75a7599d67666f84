package com.luck.picture.lib

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.yalantis.ucrop.UCrop
import com.daltavia.core.uikit.selector.R
import java.io.File

/**
 * 媒体选择工具类
 */
object MediaSelectUtil {

    /**
     * 展示媒体选择器
     *
     * @param receiver Fragment 用于结果返回
     * @param requestCode 请求码，用于结果返回
     * @param maxSelectNum 最大选择数量，默认为9
     */
    @JvmStatic
    fun selectPhotos(receiver: Fragment, requestCode: Int, maxSelectNum: Int? = 9) {
        // Java callers must pass every argument because there is no @JvmOverloads, so an explicit
        // null falls back to 9.
        val mMaxSelectNum = maxSelectNum ?: 9
        // Multi-select images. The same option chain is repeated in the next two methods, so a
        // change here should be mirrored there. The existing notes say the crop options need
        // enableCrop=true, and it is false here.
        PictureSelector.create(receiver)
            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo() 、音频.ofAudio()
            .maxSelectNum(mMaxSelectNum)                      // 最大图片选择数量
            .imageSpanCount(4)                               // 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE)           // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .previewImage(true)                              // 是否可预览图片
            .previewVideo(true)                              // 是否可预览视频
            .enablePreviewAudio(false)                        // 是否可播放音频
            .isCamera(false)                                  // 是否显示拍照按钮
            .setCameraIcRes(R.drawable.uikit_selector_ic_camera)              // 拍照按钮图标
            .setCameraBgColor(Color.parseColor("#f3f3f3"))   // 背景颜色
            .imageFormat(PictureMimeType.PNG)                // 拍照保存图片格式后缀,默认jpeg
            .isZoomAnim(true)                                // 图片列表点击是否添加放大效果
            .sizeMultiplier(0.5f)                            // glide加载图片大小 0~1之间 如设置 .glideOverride()无效
            .setOutputCameraPath("/CustomPath")              // 自定义拍照保存路径
            .enableCrop(false)                               // 是否裁剪
            .compress(true)                                   // 是否压缩
            .isGif(false)                                    // 是否显示gif图片
            .freeStyleCropEnabled(true)                     // 裁剪框是否可拖拽
            .circleDimmedLayer(true)                         // 是否圆形裁剪,need enableCrop=true
            .showCropFrame(true)                             // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    // need enableCrop=true
            .showCropGrid(true)                              // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    // need enableCrop=true
            .openClickSound(false)                            // 是否开启点击声音
            .previewEggs(true)                               // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
            .cropCompressQuality(100)                // 裁剪压缩质量 默认为100
            .minimumCompressSize(0)                   // 小于多少kb的图片不压缩
            .synOrAsy(true) // 同步true或异步false 压缩图片默认同步
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .scaleEnabled(true) // 裁剪是否可放大缩小图片
            .videoMaxSecond(60) // 显示多少秒以内的视频
            .recordVideoSecond(30) // 录制视频秒数 默认60s
            .isDragFrame(true) // 是否可拖动裁剪框(固定)
            .forResult(requestCode) // 设置作为PictureSelectorForResult回调值
    }

    /**
     * 单选图片
     * @param receiver Fragment
     * @param requestCode Int 请求码
     * @param maxSelectNum Int 最大选择数量
     * @param sendResId Int 确定按钮文字
     * @param itemSelectedResId Int 选中状态图片资源
     */
    @JvmStatic
    fun selectSinglePhoto(
        receiver: Fragment,
        requestCode: Int,
        maxSelectNum: Int = 1,
        sendResId: Int? = 0,
        itemSelectedResId: Int? = 0
    ) {

        // Single-select images. maxSelectNum defaults to 1 to match SINGLE mode; a null sendResId
        // or itemSelectedResId becomes 0.
        PictureSelector.create(receiver)
            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo() 、音频.ofAudio()
            .maxSelectNum(maxSelectNum)                      // 最大图片选择数量
            .imageSpanCount(4)                               // 每行显示个数
            .selectionMode(PictureConfig.SINGLE)           // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .previewImage(true)                              // 是否可预览图片
            .previewVideo(true)                              // 是否可预览视频
            .enablePreviewAudio(false)                        // 是否可播放音频
            .isCamera(false)                                  // 是否显示拍照按钮
            .setCameraIcRes(R.drawable.uikit_selector_ic_camera)              // 拍照按钮图标
            .setCameraBgColor(Color.parseColor("#f3f3f3"))   // 背景颜色
            .imageFormat(PictureMimeType.PNG)                // 拍照保存图片格式后缀,默认jpeg
            .isZoomAnim(true)                                // 图片列表点击是否添加放大效果
            .sizeMultiplier(0.5f)                            // glide加载图片大小 0~1之间 如设置 .glideOverride()无效
            .setOutputCameraPath("/CustomPath")              // 自定义拍照保存路径
            .enableCrop(false)                               // 是否裁剪
            .compress(true)                                   // 是否压缩
            .isGif(false)                                    // 是否显示gif图片
            .freeStyleCropEnabled(true)                     // 裁剪框是否可拖拽
            .circleDimmedLayer(true)                         // 是否圆形裁剪,need enableCrop=true
            .showCropFrame(true)                             // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    // need enableCrop=true
            .showCropGrid(true)                              // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    // need enableCrop=true
            .openClickSound(false)                            // 是否开启点击声音
            .previewEggs(true)                               // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
            .cropCompressQuality(100)                // 裁剪压缩质量 默认为100
            .minimumCompressSize(0)                   // 小于多少kb的图片不压缩
            .synOrAsy(true) // 同步true或异步false 压缩图片默认同步
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .scaleEnabled(true) // 裁剪是否可放大缩小图片
            .videoMaxSecond(60) // 显示多少秒以内的视频
            .recordVideoSecond(30) // 录制视频秒数 默认60s
            .isDragFrame(true) // 是否可拖动裁剪框(固定)
            .sendResId(sendResId ?: 0) // 确定按钮文字
            .itemSelectedResId(itemSelectedResId ?: 0) // 选中状态图片资源
            .forResult(requestCode) // 设置作为PictureSelectorForResult回调值
    }

    /**
     * 单选视频
     * @param receiver Fragment
     * @param requestCode Int 请求码
     * @param maxSelectNum Int 最大选择数量
     * @param sendResId Int 确定按钮文字
     * @param itemSelectedResId Int 选中状态图片资源
     */
    @JvmStatic
    fun selectSingleVideo(
        receiver: Fragment,
        requestCode: Int,
        maxSelectNum: Int = 1,
        sendResId: Int? = 0,
        itemSelectedResId: Int? = 0
    ) {

        // Same as selectSinglePhoto except the gallery lists videos only.
        PictureSelector.create(receiver)
            .openGallery(PictureMimeType.ofVideo()) // 全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo() 、音频.ofAudio()
            .maxSelectNum(maxSelectNum)                      // 最大图片选择数量
            .imageSpanCount(4)                               // 每行显示个数
            .selectionMode(PictureConfig.SINGLE)           // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .previewImage(true)                              // 是否可预览图片
            .previewVideo(true)                              // 是否可预览视频
            .enablePreviewAudio(false)                        // 是否可播放音频
            .isCamera(false)                                  // 是否显示拍照按钮
            .setCameraIcRes(R.drawable.uikit_selector_ic_camera)              // 拍照按钮图标
            .setCameraBgColor(Color.parseColor("#f3f3f3"))   // 背景颜色
            .imageFormat(PictureMimeType.PNG)                // 拍照保存图片格式后缀,默认jpeg
            .isZoomAnim(true)                                // 图片列表点击是否添加放大效果
            .sizeMultiplier(0.5f)                            // glide加载图片大小 0~1之间 如设置 .glideOverride()无效
            .setOutputCameraPath("/CustomPath")              // 自定义拍照保存路径
            .enableCrop(false)                               // 是否裁剪
            .compress(true)                                   // 是否压缩
            .isGif(false)                                    // 是否显示gif图片
            .freeStyleCropEnabled(true)                     // 裁剪框是否可拖拽
            .circleDimmedLayer(true)                         // 是否圆形裁剪,need enableCrop=true
            .showCropFrame(true)                             // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    // need enableCrop=true
            .showCropGrid(true)                              // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    // need enableCrop=true
            .openClickSound(false)                            // 是否开启点击声音
            .previewEggs(true)                               // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
            .cropCompressQuality(100)                // 裁剪压缩质量 默认为100
            .minimumCompressSize(0)                   // 小于多少kb的图片不压缩
            .synOrAsy(true) // 同步true或异步false 压缩图片默认同步
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .scaleEnabled(true) // 裁剪是否可放大缩小图片
            .videoMaxSecond(60) // 显示多少秒以内的视频
            .recordVideoSecond(30) // 录制视频秒数 默认60s
            .isDragFrame(true) // 是否可拖动裁剪框(固定)
            .sendResId(sendResId ?: 0) // 确定按钮文字
            .itemSelectedResId(itemSelectedResId ?: 0) // 选中状态图片资源
            .forResult(requestCode) // 设置作为PictureSelectorForResult回调值
    }

    /**
     * 返回图片选择结果
     * @param intent Intent 返回的数据
     * @return List<String> 图片路径列表
     */
    @JvmStatic
    fun decodeSelectResult(intent: Intent): List<String> {
        // Gives one path per selected item, in selection order; the compressed copy is used only
        // when the item reports isCompressed.
        val selectList = PictureSelector.obtainMultipleResult(intent)
        val result = mutableListOf<String>()
        for (media in selectList) {
            result.add(if (media.isCompressed) media.compressPath else media.path)
        }
        return result
    }

    /**
     * 跳转到图片裁剪页面
     * @param context Context
     * @param fragment Fragment
     * @param input String 待裁剪的图片路径
     * @param output String 输出图片路径
     * @param requestCode Int 请求码，通过onActivityResult返回
     * @param aspectRatioX Float 裁剪比例X，默认1f
     * @param aspectRatioY Float 裁剪比例Y，默认1f
     * @param maxWidth Int 图片输出宽度，默认600
     * @param maxHeight Int 图片输出高度，默认800
     */
    @JvmStatic
    fun cropPhoto(
        context: Context,
        fragment: Fragment,
        input: String,
        output: String,
        requestCode: Int,
        aspectRatioX: Float = 1f,
        aspectRatioY: Float = 1f,
        maxWidth: Int = 600,
        maxHeight: Int = 800
    ) {
        val sourceUri = Uri.fromFile(File(input))
        val destinationUri = Uri.fromFile(File(output))

        val uCrop = UCrop.of(sourceUri, destinationUri)
        val options = UCrop.Options()
        // 设置图片的压缩格式
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        // 设置最大位图尺寸
        options.setMaxBitmapSize(3000)
        // 最大缩放比例
        options.setMaxScaleMultiplier(20f)
        // 是否显示边框
        options.setShowCropFrame(true)
        // 设置纵向和横向的网格数
        options.setCropGridColumnCount(0)
        options.setCropGridRowCount(0)
        // 设置背景颜色
        options.setRootViewBackgroundColor(Color.GRAY)

        // withMaxResultSize caps each side separately, so the default 1:1 ratio with 600x800
        // bounds yields at most 600x600.
        uCrop.withAspectRatio(aspectRatioX, aspectRatioY)
        // 使用options的参数
        uCrop.withOptions(options)
        // 设置图片的最大输出宽高
        uCrop.withMaxResultSize(maxWidth, maxHeight)

        // The result comes back through the fragment's onActivityResult with this requestCode.
        uCrop.start(context, fragment, requestCode)
    }


    /**
     * 在缓存目录下生成裁剪输出路径（文件名为 crop_ 加原文件名）
     * @param context Context App内部缓存路径
     * @param originalFile String 原文件路径
     * @return String 输出图片路径
     */
    @JvmStatic
    fun generateCroppedPathForPhoto(context: Context, originalFile: String): String {
        // Example: "/a/b/photo.jpg" becomes "<cacheDir>/crop_photo.jpg". Sources with the same
        // file name in different folders map to the same output and overwrite each other.
        return File(context.cacheDir, "crop_${File(originalFile).name}").absolutePath
    }

    @JvmStatic
    fun initialize(context: Context) {
        ContextHolder.initial(context)
    }
}
