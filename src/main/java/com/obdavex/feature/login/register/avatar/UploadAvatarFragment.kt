/*
 * Lets a newly registered user choose a profile photo, crop it and upload it, or skip that step. A
 * photo can come from the gallery picker, from the system camera on Huawei or Honor devices
 * running Android 10 or later, or from the FaceUnity beauty camera on all other devices. Each
 * source first requests its permissions. Its result returns through onActivityResult, is cropped
 * into mCroppedPath, and that file is handed to presenter.uploadBySelect. The two path fields
 * outlive fragment recreation through the saved instance state. Back, skip and system back all
 * route to /home.
 */
package com.obdavex.feature.login.register.avatar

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
import androidx.core.content.ContextCompat
import com.faceunity.FUManager
import com.faceunity.fulivedemo.FUBeautyActivity
import login.register.LoginLogger
import com.obdavex.feature.login.register.R
import com.obdavex.feature.login.register.databinding.RegisterFragmentUploadAvatarBinding
import com.luck.picture.lib.MediaSelectUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.log2.Log2
import app.queue.ThreadUtils
import app.util.parse.isNullish
import app.util.android.isActivityAlive
import app.common.event.EventBusUtils
import app.common.event.FlagEvent
import common.ui.ToastUtils
import app.member.MemberManager
import core.permission.PermissionModule
import core.permission.PermissionRequester
import permission.module.CameraMatchPermission
import permission.module.StoragePermission
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import login.common.analytics.LoginEventReporter
import login.register.view.AvatarPresenter
import login.register.view.RegisterPresenter
import login.register.view.RegisterView
import login.register.data.RegisterRepoImpl
import app.router.Router
import storage.StorageDirectory
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Implements RegisterView, so the presenter built below receives this fragment as its view and can
 * use showMessage, setLoading and close.
 */
class UploadAvatarFragment : BaseImmersiveFragment(), RegisterView {

    private val TAG = UploadAvatarFragment::class.java.simpleName

    companion object {
        private const val KEY_CROPPED_PATH = "cropped_path"
        private const val KEY_IMAGE_PATHS = "image_paths"

        fun create() = UploadAvatarFragment()
    }

    private var _binding: RegisterFragmentUploadAvatarBinding? = null
    /**
     * Throws if read before inflation or after onDestroyView has cleared _binding, so only
     * synchronous view code uses it; the posted callbacks go through _binding?. instead.
     */
    private val binding get() = _binding!!

    /**
     * Built when the fragment is constructed, with this fragment as its view and a new repository
     * instance.
     */
    private var presenter: AvatarPresenter = RegisterPresenter(this, RegisterRepoImpl())
    /**
     * The four request codes, 16 to 19, tell onActivityResult which launcher a result belongs to,
     * so they must stay distinct.
     */
    private val REQUEST_CODE_CHOOSE_PHOTO = 16
    private val REQUEST_CODE_CROP_PHOTO = 17
    private val REQUEST_CODE_FU_CAMERA = 18
    /**
     * Time of the last permission dialog shown. It starts at 0, so the first denial always passes
     * the 500 ms check.
     */
    private var mDialogShowTime = 0L
    private val REQUEST_CODE_CAMERA = 19
    /**
     * Target file for the cropper. It is set before the crop starts and read back when the crop
     * result arrives.
     */
    private var mCroppedPath: String = ""
    /**
     * Absolute path of the file the system camera writes into. It stays null until
     * openSystemCamera creates that file.
     */
    private var imagePaths: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates and wires the views only when no binding exists. Because onDestroyView clears
        // it, a recreated view is inflated and wired again.
        if (_binding == null) {
            _binding = RegisterFragmentUploadAvatarBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from the picker, camera or cropper also logs a page
        // view.
        val event = TrackEvent("obdavex_page_view")
        event.put("\$is_login_id", false)
        event.put("\$title", "upload_avatar")
        Analytics.findService(SensorsTracker::class.java)?.track2(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring both paths lets a result that arrives after the fragment was recreated still
        // find its file.
        savedInstanceState?.getString(KEY_CROPPED_PATH)?.let { mCroppedPath = it }
        savedInstanceState?.getString(KEY_IMAGE_PATHS)?.let { imagePaths = it }
        setLightStatus(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CROPPED_PATH, mCroppedPath)
        // A null imagePaths is stored as null, and onCreate's ?.let then leaves the field null.
        outState.putString(KEY_IMAGE_PATHS, imagePaths)
    }

    private fun initView() {
        // Back, skip and the system back handler below all call close; only skip adds its own
        // click report.
        binding.backBtn.setOnClickListener {
            close()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.skipBtn.setOnClickListener {
            close()
            LoginEventReporter.reportClick("upload_avatar", "skip_step")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.submitGallery.setOnClickListener {
            choosePhoto()
            LoginEventReporter.reportClick("upload_avatar", "select_album")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.submitTakePhoto.setOnClickListener {
            takePhoto()
            LoginEventReporter.reportClick("upload_avatar", "take_photo")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        setOnBackListener {
            close()
        }
        // Only a male member gets the male sample image; any other member gets the female one.
        val currentMember = MemberManager.memberStore.currentMember
        if(currentMember.isMale()){
            binding.ivPhoto.setImageResource(R.drawable.register_sample_avatar_male)
        }else {
            binding.ivPhoto.setImageResource(R.drawable.register_sample_avatar_female)
        }
    }

    override fun showMessage(msg: String) {
        ToastUtils.show(msg)
    }

    override fun setLoading(isLoading: Boolean) {
        // Posted to the main thread so it can be called from any thread. The _binding?. calls turn
        // a call after view destruction into a no-op.
        ThreadUtils.runOnMainThread {
            if (isLoading) {
                _binding?.loadingView?.show()
            } else {
                _binding?.loadingView?.hide()
            }
        }
    }

    override fun close() {
        ThreadUtils.runOnMainThread {
            LoginLogger.logger.verbose(TAG, "close ::")
            // Leaves the flow by navigating to /home with new_register set to true, not by popping
            // this fragment.
            Router.navigate(
                "/home",
                "new_register" to true)
        }
    }

    private fun choosePhoto() {
        LoginLogger.logger.info(TAG, "choosePoto ::")
        // The photo picker opens only after the storage permission is granted. It returns under
        // REQUEST_CODE_CHOOSE_PHOTO.
        PermissionModule.requests.requestModules(
            requireContext(),
            arrayOf<PermissionRequester>(StoragePermission.AlbumView)
        ) {
            onGranted {
                MediaSelectUtil.selectSinglePhoto(this@UploadAvatarFragment, REQUEST_CODE_CHOOSE_PHOTO, 0, R.drawable.register_photo_selected, R.drawable.register_dialog_check)
            }
            onDenied {
                context?.let { c ->
                    if (isActivityAlive(activity)) {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Debounces denials: with a dialog shown at t=1000, a denial at t=1400 is
                        // 400 ms later, not over 500, so no second dialog appears.
                        if ((currentTimeMillis - mDialogShowTime) > 500L) {
                            createPermissionDialog(
                                c,
                                null,
                                null,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )?.show()
                            mDialogShowTime = currentTimeMillis
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when no permissions are given. Otherwise it builds a settings hint dialog whose
     * title and text fall back to defaults when no custom text is passed, and whose positive
     * button opens the app's settings.
     */
    private fun createPermissionDialog(
        context: Context,
        customTitle: String?,
        customDescription: String?,
        vararg permissions: String?
    ): UiKitTextHintDialog? {
        Log2.info(TAG, "createPermissionDialog :: permissions size = ${permissions.size}")
        if (permissions.isEmpty()) return null

        var handled = false
        // The class name is taken only from an Activity context, otherwise it is empty. Its last
        // dot-separated segment is only logged.
        val className = if (context is Activity) {
            context.localClassName
        } else {
            ""
        }
        val eventTitle = if (className.contains(".")) {
            className.split(".").last()
        } else {
            className
        }
        Log2.info(TAG, "createPermissionDialog :: eventTitle = $eventTitle")

        // 兜底的配置
        val title = if (TextUtils.isEmpty(customTitle)) {
            "权限设置提醒"
        } else {
            customTitle
        }
        // Lists the permissions not yet granted. Below Android M every non-null permission counts
        // as missing, because the app holds install-time grants there and runtime checks do not
        // apply.
        val description = if (isNullish(customDescription)) {
            val noAuthoritySet = mutableListOf<String>().also { list ->
                permissions.forEach { permission ->
                    Log2.info(TAG, "createPermissionDialog :: OnShowListener -> onShow :: SDK_INT = ${Build.VERSION.SDK_INT}")
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        permission?.let { permissionItem -> list.add(permissionItem) }
                    } else {
                        // A null entry is checked as an empty string. Even when that check fails,
                        // the permission?.let below adds nothing for it.
                        val checkResult = ContextCompat.checkSelfPermission(context, permission ?: "")
                        Log2.info(TAG, "createPermissionDialog :: OnShowListener -> onShow ::\n" +
                                "checkResult = $checkResult, permission = $permission")
                        if (checkResult != PackageManager.PERMISSION_GRANTED) {
                            permission?.let { permissionItem -> list.add(permissionItem) }
                        }
                    }
                }
            }
            // The missing list is passed through PermissionModule's filter, and a null result is
            // treated as an empty list.
            val filterNoAuthoritySet = PermissionModule.requests.filterPermissions(noAuthoritySet) ?: listOf()
            val noAuthority = if (filterNoAuthoritySet.isNotEmpty()) {
                val maxIndex = filterNoAuthoritySet.lastIndex
                var result = ""
                filterNoAuthoritySet.forEachIndexed { index, permissionName ->
                    Log2.info(
                        TAG,
                        "createPermissionDialog :: OnShowListener -> onShow :: maxIndex = $maxIndex, index = $index, permissionName = $permissionName"
                    )
                    // Joins the names: with [A, B, C], index 0 gives A, index 1 (under maxIndex 2)
                    // gives 、B, and index 2 gives 和C, so the result is A、B和C. Two names give A和B,
                    // and one gives just A.
                    val segment =
                        if (index != 0) {
                            if (index < maxIndex) {
                                "、$permissionName"
                            } else {
                                "和${permissionName}"
                            }
                        } else {
                            permissionName
                        }
                    result += segment
                }
                result
            } else {
                ""
            }
            "当前未开启${noAuthority}权限：请前往设置应用中开启${noAuthority}权限"
        } else {
            customDescription
        }
        val dialog = UiKitTextHintDialog(context)
            .setTitleText(title ?: "")
            .setContentText(description ?: "")
            .setNegativeText("取消")
            .setPositiveText("前往设置")
            .setOnClickListener(object : UiKitTextHintDialog.OnClickListener {
                override fun onPositiveClick(customTextHintDialog: UiKitTextHintDialog) {
                    handled = true
                    val brand = Build.BRAND
                    // The brand is lowercased with the default locale before the substring check.
                    val isVivo = brand.lowercase(Locale.getDefault()).contains("vivo")
                    // On vivo the app details page is opened directly. NEW_TASK is set because context
                    // is only a Context and may not be an Activity.
                    if (isVivo) {
                        // vivo: open the app details settings page directly
                        val intent = Intent()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        context.startActivity(intent)
                    } else {
                        // On all other brands, opening the settings page is left to the permission
                        // module.
                        PermissionModule.requests.openSettings(requireContext())
                    }
                }

                override fun onNegativeClick(customTextHintDialog: UiKitTextHintDialog) {
                }
            })
        dialog.setOnShowListener(ShowListener)
        dialog.setOnDismissListener(DismissListener)
        return dialog
    }

    private fun cropPhoto(path: String) {
        // The cropped path is stored in the field before the cropper starts, because the crop
        // result is read from that field.
        mCroppedPath = MediaSelectUtil.generateCroppedPathForPhoto(requireContext(), path)
        MediaSelectUtil.cropPhoto(
            requireContext(),
            this,
            path,
            mCroppedPath,
            REQUEST_CODE_CROP_PHOTO,
            1080f,
            1320f,
            1600 * 680 / 1040,
            1600
        )
    }

    /**
     * Acts only on RESULT_OK; a cancelled picker, camera or cropper leaves state unchanged. The
     * three photo sources all feed cropPhoto, and only the crop result triggers the upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                // Uses only the first selected entry. A null intent or an empty selection falls
                // through to the error toast.
                var path = if (data != null) MediaSelectUtil.decodeSelectResult(data).firstOrNull() else null
                if (path != null) {
                    LoginLogger.logger.debug(TAG, "onActivityResult :: CHOOSE : path = $path")
                    cropPhoto(path)
                } else {
                    LoginLogger.logger.error(TAG, "onActivityResult :: CHOOSE : error, path is null")
                    ToastUtils.show("图片获取失败，请重新选择")
                }
            } else if (requestCode == REQUEST_CODE_CROP_PHOTO) {
                // The crop output path comes from the field set in cropPhoto, not from the result
                // intent. The field is kept in the saved instance state so it survives
                // recreation of the fragment.
                val path = mCroppedPath
                LoginLogger.logger.debug(TAG, "onActivityResult :: CROP : path = $path")
                presenter.uploadBySelect(path)
            } else if (requestCode == REQUEST_CODE_FU_CAMERA) {
                // The beauty camera returns its photo path as the "path" extra. A missing extra is
                // only logged, with no toast.
                val path = data?.getStringExtra("path")
                LoginLogger.logger.debug(TAG, "onActivityResult :: FU_CAMERA : path = $path")
                if (path != null) {
                    cropPhoto(path)
                } else {
                    LoginLogger.logger.error(TAG, "onActivityResult :: FU_CAMERA : error, path is null")
                }
            } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
                LoginLogger.logger.debug(TAG, "onActivityResult :: REQUEST_CODE_CAMERA : path = $imagePaths")
                var file = imagePaths?.let { File(it) }
                // A missing or zero-length file counts as a failed capture, even though the camera
                // reported RESULT_OK.
                if (file != null && file.exists() && file.length() > 0) {
                    imagePaths?.let { cropPhoto(it) }
                } else {
                    ToastUtils.show("拍照失败")
                    LoginLogger.logger.error(TAG, "onActivityResult :: camera : error, file is null")
                }
            }
        }
    }

    private fun isHuawei10(): Boolean {
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        // True only for brands containing huawei or honor, and only on API 29 (Android 10) or
        // later.
        return (brand.contains("huawei") || brand.contains("honor")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    private fun openSystemCamera() {
        Log2.info(TAG, "cameraUpload() ::")
        // isSdcardExist shows its own toast when external storage is not mounted, so this returns
        // without one.
        if (!isSdcardExist()) {
            return
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Both branches ask for the front camera. API 22 and later add two further front-facing
        // extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT)
        }
        try {
            var dir = File(StorageDirectory.getAppExternalDir(), "images")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            LoginLogger.logger.info(TAG, "openSystemCamera :: dir = $dir")
            // createTempFile already creates the file. It is then deleted and created again empty,
            // and its path is saved first so the camera result and the saved state can find it.
            val file = File.createTempFile("avatar_" + System.currentTimeMillis(), ".jpg", dir)
            imagePaths = file.absolutePath
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            // relax the VM policy so a file:// uri can be handed to the camera app
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            val cameraUri = Uri.fromFile(file)
            Log2.info(TAG, "openSystemCamera :: cameraUri = $cameraUri")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
            Log2.info(TAG, "openSystemCamera :: imagePaths = $imagePaths")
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
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    /**
     * Posts a FlagEvent on the event bus and then calls the prepared listener, if one is set, with
     * the same values.
     */
    private fun notifyCallback(success: Boolean, msg: String) {
        EventBusUtils.post(FlagEvent(success, msg))
        mOnPrepared?.invoke(success, msg)
    }

    private var mOnPrepared: ((success: Boolean, msg: String) -> Unit)? = null

    private fun setOnPreparedListener(onPrepared: ((success: Boolean, msg: String) -> Unit)? = null) {
        mOnPrepared = onPrepared
    }

    private fun isSdcardExist(): Boolean {
        val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (!sdCardExist) {
            ToastUtils.show("请插入手机存储卡再使用本功能")
        }
        return sdCardExist
    }

    /**
     * Shares mDialogShowTime with choosePhoto, so a denial on any path is suppressed within 500 ms
     * of the last dialog. It needs the fragment to be attached to an activity.
     */
    private fun showNoPermissionHint(vararg permissions: String) {
        val currentTimeMillis = System.currentTimeMillis()
        if ((currentTimeMillis - mDialogShowTime) > 500) {
            createPermissionDialog(
                requireActivity(),
                null,
                null,
                *permissions
            )?.show()
            mDialogShowTime = currentTimeMillis
        }
    }

    private fun startFuBeautyActivity() {
        // FUManager.getInstance is called with the fragment's context before the launch. Its
        // return value is not used.
        FUManager.getInstance(context)
        val intent = Intent(context, FUBeautyActivity::class.java)
        // Opens the beauty camera in photo mode. Its result comes back under
        // REQUEST_CODE_FU_CAMERA with the path in the "path" extra.
        intent.putExtra("recordVideo", false)
        startActivityForResult(intent, REQUEST_CODE_FU_CAMERA)
    }

    private fun takePhoto() {
        // On Huawei or Honor with Android 10 or later, the camera and storage permissions are both
        // requested and the system camera is used. A denial hint names both permissions.
        if (isHuawei10()) {
            LoginLogger.logger.info(TAG, "takePhoto :: using system camera on huawei 10+")
            PermissionModule.requests.requestModules(
                requireContext(),
                arrayOf<PermissionRequester>(CameraMatchPermission.AvatarUpload, StoragePermission.AlbumView)
            ) {
                onDenied {
                    showNoPermissionHint(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
                onGranted {
                    openSystemCamera()
                }
            }
        } else {
            // On all other devices only the camera permission is requested, and the FaceUnity
            // beauty camera is opened.
            LoginLogger.logger.info(TAG, "takePhoto :: using FaceUnity beauty camera")
            PermissionModule.requests.requestModules(
                requireContext(),
                arrayOf<PermissionRequester>(CameraMatchPermission.AvatarUpload)
            ) {
                onDenied {
                    showNoPermissionHint(Manifest.permission.CAMERA)
                }
                onGranted {
                    startFuBeautyActivity()
                }
            }
        }
    }

    /**
     * Stateless listener objects are shared by every dialog this fragment builds.
     */
    private object ShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface?) {}
    }

    private object DismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {}
    }
}
