/*
 * Shows a bottom dialog that lets the user get an avatar image from the album or the system
 * camera, crops it, and reports the cropped file path. Each button first asks PermissionModule for
 * the needed permission, then starts the picker or camera with startActivityForResult, and
 * onActivityResult routes each result by its request code into cropPhoto. The crop result then
 * dismisses the dialog and calls notifyCallback. imagePaths (the camera output file) and
 * mCroppedPath (the crop target) are written before each launch and read when the result returns,
 * so both are kept in the saved instance state. A back press or outside touch reports the flag
 * true with a null path; a finished crop reports false with the cropped path.
 */
package com.obdavex.member.avatar.select

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import app.common.event.EventBusUtils
import app.common.event.FlagEvent
import common.ui.ToastUtils
import core.permission.PermissionModule
import permission.module.CameraMatchPermission
import permission.module.StoragePermission
import app.router.Router
import app.log2.Log2
import storage.StorageDirectory
import app.util.android.isActivityAlive
import app.util.parse.isNullish
import app.member.avatar.AvatarLog
import com.faceunity.fulivedemo.FUBeautyActivity
import com.obdavex.member.avatar.R
import com.obdavex.member.avatar.databinding.MineAvatarFragmentUploadAvatarBinding
import com.luck.picture.lib.MediaSelectUtil
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * description：select avater photo
 */
class BottomSelectPhotoDialog : BaseBottomDialogFragment() {
    
    /**
     * Keys for the arguments Bundle that newInstance fills and onCreateView reads back.
     */
    companion object {
        const val SHOW_TAKE_PHOTO: String = "show_take_photo"
        const val SHOW_CLIP_SQUARE: String = "SHOW_CLIP_SQUARE"
        const val SHOW_TITLE: String = "show_title"
        
        /**
         * Only the three display options go into the arguments Bundle. The listener is set
         * straight into a field, and onSaveInstanceState does not save it. A null title is stored
         * as null, and onCreateView turns it into "上传头像".
         */
        @JvmStatic
        fun newInstance(
            showTakePhoto: Boolean = false,
            showClipSquare: Boolean = false,
            title: String? = "上传头像",
            onPrepared: ((Boolean, String?) -> Unit)? = null
        ): BottomSelectPhotoDialog {
            val args = Bundle()
            val fragment = BottomSelectPhotoDialog()
            fragment.setOnPreparedListener(onPrepared)
            args.putBoolean(SHOW_TAKE_PHOTO, showTakePhoto)
            args.putBoolean(SHOW_CLIP_SQUARE, showClipSquare)
            args.putString(SHOW_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }
    
    /**
     * The four request codes are distinct, so onActivityResult can tell which launched activity a
     * result belongs to.
     */
    private val TAG: String = BottomSelectPhotoDialog::class.java.simpleName
    private val REQUEST_CODE_CHOOSE_PHOTO = 16
    private val REQUEST_CODE_CROP_PHOTO = 17
    private val REQUEST_CODE_FU_CAMERA = 18
    private val REQUEST_CODE_CAMERA = 19
    
    /**
     * Set by cropPhoto before the crop screen starts, and read when REQUEST_CODE_CROP_PHOTO
     * returns.
     */
    private var mCroppedPath: String? = null
    /**
     * Absolute path of the empty file that openSystemCamera creates for the camera to write into.
     * The REQUEST_CODE_CAMERA branch checks this file.
     */
    private var imagePaths: String? = null
    private var showTakePhoto: Boolean = false
    private var showClipSquare: Boolean = false
    private var showTitle: String = ""
    private var mOnPrepared: ((success: Boolean, path: String?) -> Unit)? = null
    
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: MineAvatarFragmentUploadAvatarBinding? = null
    private val binding get() = _binding!!
    
    /**
     * Time of the last permission dialog. choosePhoto and showNoPermissionHint share it, so two
     * denials less than 500 ms apart show only one dialog.
     */
    private var mDialogShowTime: Long = 0
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features must be requested before content is added, so this runs before the view
        // is inflated.
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        _binding = MineAvatarFragmentUploadAvatarBinding.inflate(inflater, container, false)
        Router.inject(this)
        
        // Without arguments, both flags fall back to false. A missing or null title (as
        // newInstance stores for title = null) falls back to "上传头像".
        showTakePhoto = this.arguments?.getBoolean(BottomSelectPhotoDialog.SHOW_TAKE_PHOTO) ?: false
        showClipSquare = this.arguments?.getBoolean(BottomSelectPhotoDialog.SHOW_CLIP_SQUARE) ?: false
        showTitle =
                this.arguments?.getString(BottomSelectPhotoDialog.SHOW_TITLE) ?: "上传头像"
        // initView reads the fields set just above and uses binding, so it must come after both.
        this@BottomSelectPhotoDialog.initView()
        AvatarLog.logger.i(TAG, "onCreateView")
        return this@BottomSelectPhotoDialog.binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved state, the elvis keeps the current field values. After recreation, the
        // paths from onSaveInstanceState come back, so a pending camera or crop result can still
        // find its file.
        imagePaths = savedInstanceState?.getString("image_paths") ?: imagePaths
        mCroppedPath = savedInstanceState?.getString("cropped_path") ?: mCroppedPath
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("image_paths", imagePaths)
        outState.putString("cropped_path", mCroppedPath)
    }
    
    private fun initView() {
        // An empty title leaves whatever text the layout gives titleTv.
        if (!TextUtils.isEmpty(showTitle)) {
            binding.titleTv.text = showTitle
        }
        binding.run {
            choosePhotoBtn.setOnClickListener {
                this@BottomSelectPhotoDialog.choosePhoto()
            }
            // The camera button is hidden unless SHOW_TAKE_PHOTO was true. The album button is
            // always shown.
            takePhotoBtn.visibility = if (showTakePhoto) View.VISIBLE else View.GONE
            takePhotoBtn.setOnClickListener {
                this@BottomSelectPhotoDialog.takePhoto()
            }
            cancelBtn.setOnClickListener {
                dismiss()
            }
        }
    }

    // Only a back press or an outside touch reaches this. The cancel button's dismiss() does not
    // cancel.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The listener gets the flag true and a null path here.
        notifyCallback(true, null)
    }
    
    private fun takePhoto() {
        AvatarLog.logger.i(TAG, "takePhoto :: using system camera on huawei 10+")
        
        // If the fragment is detached, the tap is ignored.
        val ctx = this@BottomSelectPhotoDialog.context ?: return
        PermissionModule.requests
            .requestModules(ctx, arrayOf(CameraMatchPermission.AvatarUpload)) {
                onGranted {
                    this@BottomSelectPhotoDialog.openSystemCamera()
                }
                // The hint lists both permissions. createPermissionDialog then names only those
                // not yet granted.
                onDenied {
                    this@BottomSelectPhotoDialog.showNoPermissionHint(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                }
            }
    }
    
    /**
     * This activity's result comes back under REQUEST_CODE_FU_CAMERA. It is read from the "path"
     * extra.
     */
    private fun startFuBeautyActivity() {
        val intent = Intent(context, FUBeautyActivity::class.java)
        intent.putExtra("recordVideo", false)
        startActivityForResult(intent, REQUEST_CODE_FU_CAMERA)
    }
    
    /**
     * Locale.ROOT keeps the lowercasing independent of the device language. The method returns
     * true for a brand containing huawei or honor on API 29 or higher.
     */
    private fun isHuawei10(): Boolean {
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        return (brand.contains("huawei") || brand.contains("honor")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
    
    private fun setOnPreparedListener(onPrepared: ((success: Boolean, path: String?) -> Unit)? = null) {
        mOnPrepared = onPrepared
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that is not RESULT_OK, such as the user backing out of the picker, camera or
        // crop, is ignored. The dialog stays open and no callback fires.
        if (resultCode == Activity.RESULT_OK) {
            
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                val path = if (data != null) {
                    // Only the first decoded path is used. An empty selection gives null, which
                    // leads to the failure toast.
                    MediaSelectUtil.decodeSelectResult(data).firstOrNull()
                } else null
                if (path != null) {
                    AvatarLog.logger.d(TAG, "onActivityResult :: CHOOSE : path = $path")
                    cropPhoto(path)
                } else {
                    AvatarLog.logger.e(TAG, "onActivityResult :: CHOOSE : error, path is null")
                    ToastUtils.show("图片获取失败，请重新选择")
                }
                
            } else if (requestCode == REQUEST_CODE_CROP_PHOTO) {
                AvatarLog.logger.d(TAG, "onActivityResult :: CROP : path = $mCroppedPath")
                // dismissAllowingStateLoss does not throw if the fragment state has already been
                // saved when the result arrives, unlike dismiss().
                this@BottomSelectPhotoDialog.dismissAllowingStateLoss()
                // mCroppedPath is the target that cropPhoto chose, possibly restored from saved
                // state.
                notifyCallback(false, mCroppedPath)
                
            } else if (requestCode == REQUEST_CODE_FU_CAMERA) {
                // A missing "path" extra is only logged. No toast is shown and no callback fires.
                val path = data?.getStringExtra("path")
                AvatarLog.logger.d(TAG, "onActivityResult :: FU_CAMERA : path = $path")
                if (path != null) {
                    cropPhoto(path)
                } else {
                    AvatarLog.logger.e(TAG, "onActivityResult :: FU_CAMERA : error, path is null")
                }
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                AvatarLog.logger.d(TAG, "onActivityResult :: REQUEST_CODE_CAMERA : path = $imagePaths")
                val file = File(imagePaths)
                // openSystemCamera created this file empty, so a length above zero shows that the
                // camera actually wrote an image.
                if (file.exists() && file.length() > 0) {
                    imagePaths?.let { cropPhoto(it) }
                } else {
                    ToastUtils.show("拍照失败")
                    AvatarLog.logger.e(TAG, "onActivityResult :: camera : error, file is null")
                }
            }
        }
        
    }
    
    private fun choosePhoto() {
        val ctx: Context = this@BottomSelectPhotoDialog.context ?: return
        PermissionModule.requests
            .requestModules(ctx, arrayOf(StoragePermission.AlbumView)) {
                onGranted {
                    MediaSelectUtil.selectSinglePhoto(
                        this@BottomSelectPhotoDialog,
                        REQUEST_CODE_CHOOSE_PHOTO,
                        itemSelectedResId = R.drawable.mine_photo_selected,
                        sendResId = R.drawable.mine_dialog_check
                    )
                }
                onDenied {
                    val currentContext = this@BottomSelectPhotoDialog.context
                    // The denial can arrive after the dialog is detached or its activity has
                    // finished. In that case, no dialog is shown.
                    if (currentContext == null || !isActivityAlive(this@BottomSelectPhotoDialog.activity)) return@onDenied
                    val currentTimeMillis = System.currentTimeMillis()
                    // Example: denials at t=1000 and t=1300 ms show only the first dialog, since
                    // 300 is not above 500.
                    if (currentTimeMillis - mDialogShowTime > 500) {
                        
                        createPermissionDialog(
                            currentContext,
                            null,
                            null,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        )?.show()
                        mDialogShowTime = currentTimeMillis
                    }
                }
            }
    }
    
    private fun showNoPermissionHint(permissions: Array<String>?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - mDialogShowTime > 500) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            val activity: Activity = this@BottomSelectPhotoDialog.requireActivity()
            createPermissionDialog(activity, null, null, permissions)?.show()
            mDialogShowTime = currentTimeMillis
        }
    }
    
    private fun isSdcardExist(): Boolean {
        // As a side effect, a toast is shown when external storage is not mounted, and the camera
        // is not opened.
        val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (sdCardExist) return true
        else {
            ToastUtils.show("请插入手机存储卡再使用本功能")
            return false
        }
    }
    
    private fun openSystemCamera() {
        Log2.d(TAG, "cameraUpload() ::")
        
        if (!isSdcardExist()) return
        
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Both branches ask for the front camera through CAMERA_FACING. API 22 and up adds two
        // more front-camera extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT)
        }
        try {
            val dir = File(StorageDirectory.getAppExternalDir(), "images")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            AvatarLog.logger.i(TAG, "openSystemCamera :: dir = $dir")
            // createTempFile gives a unique name in dir. The file is then deleted and recreated,
            // so an empty file exists at the path stored in imagePaths.
            val albumPath = File.createTempFile("avatar_" + System.currentTimeMillis(), ".jpg", dir)
            // Stored before the launch, so the result handler and saved state can find the file.
            imagePaths = albumPath.absolutePath
            
            if (albumPath.exists()) {
                albumPath.delete()
            }
            
            albumPath.createNewFile()
            // Reset the VM policy so the file:// URI can be handed to the camera app
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            val cameraUri = Uri.fromFile(albumPath)
            Log2.d(TAG, "openSystemCamera :: cameraUri = $cameraUri")
            // The camera writes the full image to this URI, so the result handler reads the file
            // and ignores the returned Intent data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
            Log2.d(TAG, "openSystemCamera :: imagePaths = $imagePaths")
            
        } catch (e: IOException) {
            ToastUtils.show("拍照失败")
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            try {
                intent.action = MediaStore.ACTION_IMAGE_CAPTURE_SECURE
                startActivityForResult(intent, REQUEST_CODE_CAMERA)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.show("启动系统摄像头失败")
                e.printStackTrace()
            } catch (re: RuntimeException) {
                re.printStackTrace()
            }
            
        } catch (re: RuntimeException) {
            re.printStackTrace()
        }
    }
    
    private fun cropPhoto(path: String) {
        val ctx = requireContext()
        // The output path is chosen and stored first, so REQUEST_CODE_CROP_PHOTO can report it.
        val croppedPath = MediaSelectUtil.generateCroppedPathForPhoto(ctx, path)
        mCroppedPath = croppedPath
        MediaSelectUtil.cropPhoto(
            ctx,
            this,
            path,
            croppedPath,
            REQUEST_CODE_CROP_PHOTO,
            if (showClipSquare) 1200f else 1080f,
            1320f,
            (1600 * 680f / 1040f).toInt(),
            1600
        )
    }
    
    private fun createPermissionDialog(
        context: Context,
        title: String?,
        content: String?,
        permissions: Array<String>?
    ): UiKitTextHintDialog? {
        Log2.d(TAG, "createPermissionDialog :: permissions size = ${permissions?.size}")
        // Null or empty permissions return null, and both callers use ?.show(), so nothing
        // appears.
        if (permissions.isNullOrEmpty()) return null
        val lastResumedActivityName = if (context is Activity) context.localClassName as String else ""
        // Only used for logging. For example, "ui.MainActivity" gives "MainActivity", a name
        // without a dot is kept whole, and a non-Activity context gives "".
        val eventTitle = lastResumedActivityName.takeIf { it.contains(".") }?.split(".")?.lastOrNull()
            ?: lastResumedActivityName
        Log2.d(TAG, "createPermissionDialog :: eventTitle = $eventTitle")
        // A null or empty title falls back to "权限设置提醒".
        val trueTitle = if (TextUtils.isEmpty(title)) "权限设置提醒" else title
        val trueContent = if (isNullish(content)) {
            val permissionList = ArrayList<String>()
            permissions.forEach { permission ->
                val sdkInt = Build.VERSION.SDK_INT
                Log2.d(
                    TAG,
                    "createPermissionDialog :: OnShowListener -> onShow :: SDK_INT = $sdkInt"
                )
                // Below API 23, every listed permission is named. From 23 on, only permissions
                // that checkSelfPermission does not report as granted are named.
                if (sdkInt < Build.VERSION_CODES.M) permissionList.add(permission)
                else {
                    val checkResult = ContextCompat.checkSelfPermission(context, permission)
                    Log2.d(
                        TAG,
                        "createPermissionDialog :: OnShowListener -> onShow ::\n" +
                                "checkResult = $checkResult, permission = $permission"
                    )
                    if (checkResult != PackageManager.PERMISSION_GRANTED) permissionList.add(permission)
                }
            }
            
            // The missing permissions are passed through PermissionModule's filterPermissions. A
            // null or empty result leaves the names string empty.
            val filterList = PermissionModule.requests
                .filterPermissions(permissionList)
            
            var permissionNames = ""
            filterList?.takeIf { it.isNotEmpty() }?.run {
                val maxIndex = size - 1
                forEachIndexed { index, permissionName ->
                    Log2.d(
                        TAG,
                        "createPermissionDialog :: OnShowListener -> onShow :: " +
                                "maxIndex = $maxIndex, index = $index, permissionName = $permissionName"
                    )
                    // The first name is bare, middle names get "、", and the last gets "和". So [A,
                    // B, C] gives "A、B和C", [A, B] gives "A和B", and [A] gives "A".
                    permissionNames += if (index == 0) "$permissionName"
                    else if (index < maxIndex) "、$permissionName"
                    else "和$permissionName"
                }
            }
            // The joined names appear twice: once in the "not enabled" part and once in the "go to
            // settings" part.
            val finalPermissionName = permissionNames
            "当前未开启" +
                    finalPermissionName +
                    "权限：请前往设置应用中开启" +
                    finalPermissionName +
                    "权限"
        } else content
        var hasCallback = false
        val dialog = UiKitTextHintDialog(context)
            .setTitleText(trueTitle.orEmpty())
            .setContentText(trueContent.orEmpty())
            .setNegativeText("取消")
            .setPositiveText("前往设置")
            .setOnClickListener(object : UiKitTextHintDialog.OnClickListener {
                override fun onPositiveClick(dialog: UiKitTextHintDialog) {
                    hasCallback = true
                    // On a vivo brand, the app-details settings page for this package opens
                    // directly from the given context. Other brands use PermissionModule's
                    // openSettings.
                    if (Build.BRAND.lowercase(Locale.getDefault()).contains("vivo")) {
                        val intent = Intent()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", context.getPackageName(), null)
                        context.startActivity(intent)
                    } else PermissionModule.requests
                        .openSettings(this@BottomSelectPhotoDialog.requireContext())
                }
    
                override fun onNegativeClick(dialog: UiKitTextHintDialog) {
                }
            })
        dialog.setOnShowListener { }
        dialog.setOnDismissListener { }
        return dialog
    }
    
    private fun notifyCallback(success: Boolean, path: String?) {
        // The EventBus FlagEvent is posted before the listener runs. Both get the same flag and
        // path.
        EventBusUtils.post(FlagEvent(success, path))
        mOnPrepared?.invoke(success, path)
    }
}
