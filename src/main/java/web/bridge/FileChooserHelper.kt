/*
 * Answers a web page's file-upload request with a single image, taken with the camera or picked
 * from the gallery. onShowFileChooser stores the array callback and shows a two-item dialog. The
 * camera branch checks storage, asks for storage and then camera permission, and launches a
 * capture into a temp file whose path is kept in cameraImagePath. The gallery branch asks for
 * storage permission and launches a picker. The owning fragment must pass its activity results to
 * handleActivityResult, which compresses the image and sends its file Uri to the callbacks, or
 * sends an empty answer.
 */
package web.bridge

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.CursorLoader
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.TypedValue
import android.webkit.ValueCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.media.loader.task.CompressTask
import app.media.loader.task.CompressUtils
import app.webview.util.StorageUtils
import app.util.android.AppUtil
import common.ui.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.feature.webview.R
import core.permission.PermissionModule
import feature.dialog.TextHintDialogs
import webview.core.WebLogHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 文件上传/拍照/相册选择辅助类
 */
class FileChooserHelper(private val context: Context, private val fragment: Fragment) {

    /**
     * Each result path feeds both receivers: the single one gets the Uri and the array one gets an
     * array holding only that Uri.
     */
    private var uploadCallback: ValueCallback<Uri>? = null
    private var uploadCallbackArray: ValueCallback<Array<Uri>>? = null

    /**
     * Set while the permission-denied dialog is showing, so a second denial does not stack another
     * dialog. Either dialog action clears it.
     */
    private var permissionPending: Boolean = false

    private val logTag = FileChooserHelper::class.java.simpleName

    /**
     * The fragment launches the intents, so these codes come back through the fragment's result
     * and are told apart in handleActivityResult.
     */
    private val requestCodeCamera = 1
    private val requestCodeGallery = 2

    /**
     * Written by startCamera before launching the capture and read when the result arrives. It
     * stays empty until a temp file has been created.
     */
    private var cameraImagePath = ""

    /**
     * The result code is not consulted. A camera result counts as a success only when the temp
     * file holds bytes, and a gallery result only when an intent came back.
     */
    fun handleActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == requestCodeCamera) {
            val imageFile = File(cameraImagePath)
            // createTempFile leaves an empty file behind, so a zero length here means no photo was
            // written into it.
            if (imageFile.exists() && imageFile.length() > 0L) {
                // Compression finishes asynchronously, so the callbacks are answered later, from
                // the compressor's completion lambda.
                processCapturedImage { uri ->
                    uri?.let {
                        uploadCallback?.onReceiveValue(it)
                        uploadCallbackArray?.onReceiveValue(arrayOf(it))
                    } ?: cancelCallback()
                    uploadCallback = null
                }
            } else {
                cancelCallback()
            }

            return
        }

        // Any request code other than camera or gallery returns here and leaves the stored
        // callbacks untouched.
        if (requestCode != requestCodeGallery) {
            return
        }

        if (data != null) {
            resolveGalleryImage(data) { uri ->
                uri?.let {
                    uploadCallback?.onReceiveValue(it)
                    uploadCallbackArray?.onReceiveValue(arrayOf(it))
                } ?: cancelCallback()
                uploadCallback = null
            }
        } else {
            cancelCallback()
        }
    }

    /**
     * 权限被拒弹窗提示。
     */
    private fun showPermissionDeniedDialog(context: Context, permissionName: String) {
        // When the dialog is already up, the new denial adds no second dialog.
        if (permissionPending) {
            return
        }
        permissionPending = true
        TextHintDialogs.showTextHintDialog {
            setContent2("当前未开启$permissionName：请前往设置应用中开启$permissionName")
            singleButton("前往设置", {
                val intent = Intent()
                // The context may not be an Activity, so NEW_TASK is added. The intent opens this
                // package's system app-details page.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
                permissionPending = false
            })
            setOnExitAction {
                permissionPending = false
            }
        }
    }

    /**
     * Cancels when no app can handle the capture intent or the temp file cannot be created.
     * Otherwise the photo is written to the temp file.
     */
    private fun startCamera() {
        WebLogHolder.logger.i(logTag, "startCamra:: ")
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (context.packageManager?.let { cameraIntent.resolveActivity(it) } != null) {
            var photoFile: File? = null
            try {
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                // The name is the yyyyMMdd_HHmmss timestamp plus "_", then a random part added by
                // createTempFile, then ".jpg", in the app's external pictures directory.
                photoFile = File.createTempFile(timeStamp + "_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                cameraImagePath = photoFile.absolutePath
            } catch (e: Exception) {
                WebLogHolder.logger.e(logTag, "startCamra:: ${e.message}")
            }
            if (photoFile != null) {
                // EXTRA_OUTPUT makes the camera app write the full photo into the temp file, which
                // handleActivityResult then checks.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri(photoFile))
                fragment.startActivityForResult(cameraIntent, requestCodeCamera)
            } else {
                cancelCallback()
            }
        } else {
            cancelCallback()
        }
    }

    /**
     * Map keys are the permission names requested, and values are the labels for the denial
     * dialog. If CAMERA is denied, its label alone forms the message. Several denials are joined
     * with "、", and a permission missing from the map adds an empty label.
     */
    private fun requestPermissions(permissions: Map<String, String>,
                                   onGranted: () -> Unit,
                                   onDenied: () -> Unit) {
        PermissionModule.requests.requestPermissionsWithBuilder(
            context,
            permissions.keys.toTypedArray()
        ) {
            this.onGranted { onGranted() }
            this.onDenied { deniedPermissions ->
                onDenied()
                val deniedHints = deniedPermissions.map { permissions[it].orEmpty() }
                showPermissionDeniedDialog(context, deniedHints.joinToString("、"))
            }
        }
    }

    /**
     * Calling loadInBackground directly runs the query on the current thread. The picked Uri's
     * DATA column gives a file path, which is compressed into the compress folder. The callback
     * then receives a file Uri, or null when the path is missing, compression yields no path, or
     * anything throws.
     */
    private fun resolveGalleryImage(data: Intent, callback: (Uri?) -> Unit) {
        var cursor: Cursor? = null
        try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val loader = CursorLoader(
                context,
                data.data,
                projection,
                null,
                null,
                null
            )
            cursor = loader.loadInBackground()
            if (cursor == null) {
                callback(null)
                return
            }

            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // Only the first row is read, since a single picked item is expected.
            cursor.moveToFirst()
            val tmpPath = cursor.getString(columnIndex)
            if (tmpPath != null) {
                // Only the exact suffixes ".mp4" and ".MP4" are treated as video. Video paths are
                // passed back unchanged with a toast.
                if (!tmpPath.endsWith(".mp4") && !tmpPath.endsWith(".MP4")) {
                    val task = CompressTask.create(context, tmpPath)
                    // getFilesDirPath ends with a separator, so this becomes the files directory
                    // followed by "compress/".
                    task.outputDir = "${getFilesDirPath()}compress/"
                    CompressUtils.compressAsync(task) { path ->
                        callback(path?.let { Uri.fromFile(File(it)) })
                    }
                } else {
                    // 视频文件暂时不支持上传
                    callback(Uri.parse(tmpPath))
                    ToastUtils.show("暂不支持上传该类型文件")
                }
            } else {
                ToastUtils.show("获取图片失败")
                callback(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        } finally {
            // The cursor closes here even while compression is still running; the compressor works
            // from the path string it already holds.
            cursor?.close()
        }
    }

    /**
     * The captured photo is compressed into the same compress folder as gallery images. A null
     * output path becomes a null Uri, which the caller turns into a cancel.
     */
    private fun processCapturedImage(callback: (Uri?) -> Unit) {
        WebLogHolder.logger.i(logTag, "afterOpenCamera :: mImagePaths = $cameraImagePath")
        if (TextUtils.isEmpty(cameraImagePath)) {
            return
        }
        try {
            val task = CompressTask.create(context, cameraImagePath)
            task.outputDir = "${getFilesDirPath()}compress/"
            CompressUtils.compressAsync(task) { path ->
                callback(path?.let { Uri.fromFile(File(it)) })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            WebLogHolder.logger.e(logTag, "afterOpenCamera :: e = ${e.message}")
            callback(null)
        }
    }

    /**
     * The camera flow asks for permissions in sequence: storage is requested first, and only when
     * granted does takePhoto ask for the camera.
     */
    private fun checkStorageForUpload() {
        WebLogHolder.logger.i(logTag, "cameraUpload ::")
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            ToastUtils.show("请插入手机存储卡再使用本功能")
            cancelCallback()
            return
        }
        requestPermissions(
            mapOf(Manifest.permission.READ_EXTERNAL_STORAGE to "存储"),
            onGranted = { takePhoto() },
            onDenied = { cancelCallback() }
        )
    }

    /**
     * Sending Uri.EMPTY and an empty array answers the pending request with no file, so each
     * failure or denial still ends the request.
     */
    private fun cancelCallback() {
        WebLogHolder.logger.i(logTag, "cancelCallback ::")
        uploadCallback?.onReceiveValue(Uri.EMPTY)
        uploadCallbackArray?.onReceiveValue(arrayOf())
        uploadCallback = null
    }

    /**
     * Uses ACTION_PICK on the external images collection, so only images can be chosen, and the
     * result returns under the gallery request code.
     */
    private fun openGallery() {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            ToastUtils.show("请插入手机存储卡再使用本功能")
            cancelCallback()
            return
        }
        requestPermissions(
            mapOf(Manifest.permission.READ_EXTERNAL_STORAGE to "存储"),
            onGranted = {
                val mediaIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                fragment.startActivityForResult(mediaIntent, requestCodeGallery)
            },
            onDenied = { cancelCallback() }
        )
    }

    /**
     * Resolves the theme's colorPrimary, which is used to tint the dialog's cancel button.
     */
    private fun getPrimaryColor(): Int {
        val colorTypedValue =  TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimary, colorTypedValue, true)
        return colorTypedValue.data
    }

    private fun getFilesDirPath(): String {
        return "${AppUtil.getAppContext().filesDir.absolutePath}${File.separator}"
    }

    /**
     * Runs only after storage permission has been granted in checkStorageForUpload.
     */
    private fun takePhoto() {
        WebLogHolder.logger.i(logTag, "onTakePhoto:: ")
        requestPermissions(
            mapOf(Manifest.permission.CAMERA to "相机"),
            onGranted = { startCamera() },
            onDenied = { cancelCallback() }
        )
    }

    @SuppressLint("CommitPrefEdits")
    private fun openCamera() {
        WebLogHolder.logger.i(logTag, "openCarcme ::")
        checkStorageForUpload()
    }

    /**
     * Returns a FileProvider content Uri with authority packageName + ".provider" for SDK levels
     * above M. On M (23) and below it returns a plain file Uri. The provider must be declared for
     * that authority and cover the pictures directory.
     */
    private fun getCameraUri(cameraFile: File): Uri {
        val authority = context.packageName + ".provider"
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            FileProvider.getUriForFile(context, authority, cameraFile)
        } else {
            Uri.fromFile(cameraFile)
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must choose an item or
     * cancel. Every choice leads to a callback answer.
     */
    private fun showImageChooser() {
        if (!StorageUtils.isExternalStorageMounted()) {
            WebLogHolder.logger.e(logTag, "selectImage :: sdCard not exist")
            cancelCallback()
            return
        }
        WebLogHolder.logger.i(logTag, "selectImage ::")
        val builder = AlertDialog.Builder(context)
        builder.setItems(arrayOf("拍照", "相册"), object : DialogInterface.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(dialog: DialogInterface, which: Int) {
                WebLogHolder.logger.i(logTag, "selectImage :: OnClickListener -> onClick :: on click item!")
                // Positions follow the item array: 0 opens the camera flow and 1 the gallery.
                when (which) {
                    0 -> openCamera()
                    1 -> openGallery()
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        })
        builder.setNegativeButton("取消", object : DialogInterface.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(dialog: DialogInterface, which: Int) {
                WebLogHolder.logger.i(logTag, "selectImage :: OnClickListener -> onClick :: on click cancel!")
                dialog.dismiss()
                cancelCallback()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        })
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
        // Dialog buttons exist only after show(), so the tint must be applied after that call.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getPrimaryColor())
    }

    /**
     * The callback is stored before the dialog opens, so every later path can answer it.
     */
    fun onShowFileChooser(valueCallback: ValueCallback<Array<Uri>>?) {
        uploadCallbackArray = valueCallback
        showImageChooser()
    }
}
