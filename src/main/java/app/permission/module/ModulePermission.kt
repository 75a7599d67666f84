/*
 * Models one app-level permission module whose user choice is stored in a persistent key-value
 * store under the key from flag. This sits on top of any system permissions that getPermissions
 * lists. showRationale reads the stored choice through grantOrDeny and either continues at once or
 * opens a dialog through showDialog. The companion holds one lazily built default instance and a
 * checkWith test of system grants, which filterByChannel applies to its module list.
 */
package app.permission.module

import android.content.Context
import android.content.pm.PackageManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import storage.kv.KvStore
import core.permission.PermissionModule
import core.permission.PermissionRequester
import permission.module.CameraMatchPermission
import permission.module.CameraPermission
import permission.module.LocationPermission
import app.base.core.permission.module.impl.NotificationPermission
import permission.module.RecordAudioPermission
import permission.module.StoragePermission
import permission.module.StorageSpacePermission
import com.daltavia.core.permission.R
import com.daltavia.core.permission.moduleSetting.ModulePermissionRequestDialog

// 模块化权限
open class ModulePermission(
        systemPmsName: String = "",
        systemPmsDescriptionShort: String = "",
        systemPmsDescriptionLong: String = "",
        systemPmsIcon: Int = -1,
        modulePmsName: String = "",
        modulePmsDescription: String = ""
) : PermissionRequester {

    companion object {

        /**
         * Built on the first getInstance call, then the same instance is returned every time.
         */
        private val defaultPermission: Lazy<ModulePermission> = lazy { ModulePermission() }

        fun getInstance(): ModulePermission = defaultPermission.value

        /**
         * True when no name from getPermissions is denied; an empty array, as the base class
         * returns, yields true because firstOrNull gives null.
         */
        fun ModulePermission.checkWith(context: Context): Boolean {
            val permissionName = getPermissions()
                    .firstOrNull { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            return permissionName == null
        }
    }

    /**
     * Key for the stored choice; per FlagDelegate, reading returns the built text and each
     * assignment appends an underscore plus the value instead of replacing it.
     */
    var flag: String by FlagDelegate("module_permission")

    // region Names & Descriptions
    var hint: PermissionHint = PermissionHint()
    // endregion

    init {
        // Constructor arguments are copied into hint once; later changes go through hint or a
        // replacement hint object.
        hint.systemName = systemPmsName
        hint.systemDescriptionShort = systemPmsDescriptionShort
        hint.systemDescriptionLong = systemPmsDescriptionLong
        hint.systemIcon = systemPmsIcon
        hint.moduleName = modulePmsName
        hint.moduleDescription = modulePmsDescription
    }

    override fun grantOrDeny(granted: Boolean?): Boolean {
        // A non-null answer is saved before the read, so the returned value reflects it; with
        // nothing stored under flag the result defaults to true.
        granted?.let { KvStore.getPersistentStore().putBoolean(flag, it) }
        return KvStore.getPersistentStore().getBoolean(flag, true)
    }

    override fun showRationale(context: Context, onConfirm: () -> Unit, onCancel: () -> Unit) {
        // The dialog appears only after a stored denial. Otherwise onConfirm runs without asking.
        if (grantOrDeny()) {
            onConfirm.invoke()
        } else {
            showDialog(context) { if (it) onConfirm.invoke() else onCancel.invoke() }
        }
    }

    override fun dismiss() {}

    override fun getPermissions(): Array<String> = emptyArray()

    private val permissionsLazy: Lazy<List<ModulePermission>> = lazy {
        listOf(
            CameraPermission.Placeholder,
            NotificationPermission.Placeholder,
            LocationPermission.Placeholder,
            StorageSpacePermission.Placeholder
        )
    }

    fun getAllModules(): List<ModulePermission> = permissionsLazy.value

    fun createLinkedText(context: Context, longString: String) : SpannableStringBuilder {
        // Specify the regex pattern to match the word "系统设置"
        val pattern = "系统设置".toRegex()

        // Create a SpannableStringBuilder object to hold the styled text
        val spannableString = SpannableStringBuilder(longString)

        // Find the location of the word "系统设置" in the long string
        val matchResult = pattern.find(spannableString)

        // Only the first occurrence is linked, and without it the text comes back unstyled; the
        // end is range.last + 1 because the match range is inclusive while setSpan's end is
        // exclusive, so a phrase starting at index 3 has range 3..6 and the span covers 3 until 7.
        if (matchResult != null) {
            // Apply a ClickableSpan to the matched range
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Open the settings page
                    PermissionModule.requests.openSettings(widget.context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Use the theme's primary color
                    val typedValue = TypedValue()
                    // Uses the theme of the Context passed to createLinkedText, not the clicked
                    // widget's, and resolves it each time the span is drawn.
                    context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                    ds.color = typedValue.data
                }
            }, matchResult.range.first, matchResult.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }

    /**
     * 目前支持精简包：com.obdavex
     */
    fun filterByChannel(context: Context, channel: String?)
    : List<ModulePermission> = when (channel) {
        "com.obdavex" -> listOf(
            StoragePermission.Placeholder,
            CameraMatchPermission.Placeholder,
            RecordAudioPermission.Placeholder
        )
        else -> getAllModules()
    }.filter { it.checkWith(context) }

    /**
     * Delegates to the open getDefaultModules, so subclasses change this list by overriding that
     * method.
     */
    fun getModuleList(): Array<ModulePermission> {
        return getDefaultModules()
    }

    open fun getDefaultModules(): Array<ModulePermission> {
        return arrayOf(
            CameraPermission.Placeholder,
        )
    }

    /**
     * showRationale maps true to onConfirm and false to onCancel; subclasses can override to show
     * a different prompt.
     */
    open fun showDialog(context: Context, onGrantOrDined: (Boolean) -> Unit) {
        ModulePermissionRequestDialog(context, this, onGrantOrDined).show()
    }
}
