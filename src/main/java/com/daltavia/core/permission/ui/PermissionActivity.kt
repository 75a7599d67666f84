/*
 * Runs a runtime permission request for a PermissionPresenter inside an activity that opens and
 * closes without animation. start stores the callback in a companion field and launches the
 * activity with the permission array, and onCreate passes both to presenter.start. The presenter
 * then drives the page through the PermissionView methods: showDesc lists explanation cards,
 * requestPermissionsCompat asks the system and close finishes the page. The system's answer
 * arrives in onRequestPermissionsResult and is forwarded to presenter.handleResult.
 */
package com.daltavia.core.permission.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.daltavia.core.permission.R
import com.daltavia.core.permission.databinding.ActivityPermissionBinding
import com.daltavia.core.permission.databinding.ItemDescBinding
import app.image.load.ImageLoader
import app.util.android.JsonUtil
import core.permission.PermissionModule
import core.permission.config.PermissionConfig
import core.permission.PermissionLog.logger
import lib.app.core.permission.presenter.PermissionPresenter
import lib.app.core.permission.presenter.PermissionView
import core.permission.request.PermissionCallback

class PermissionActivity : AppCompatActivity(), PermissionView, ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {
        private const val PERMISSIONS = "permissions"
        /**
         * Request code shared by requestPermissionsCompat and onRequestPermissionsResult; results
         * carrying any other code are ignored.
         */
        private const val PERMISSION_REQUEST_CODE = 0x11
        fun start(context: Context, permissions: Array<String>?, listener: PermissionCallback?) {
            // The callback is kept in the companion rather than the Intent. A second start call
            // before the first request ends replaces the pending listener.
            this.listener = listener
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(PERMISSIONS, permissions)
            if (context !is Activity) {
                // Starting an activity from a non-Activity context, such as the application,
                // requires NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        private var listener: PermissionCallback? = null
    }

    private var binding: ActivityPermissionBinding? = null

    private val TAG = PermissionActivity::class.java.simpleName

    private val presenter = PermissionPresenter(this, PermissionModule.checker)

    private fun createDescView(permissionConfig: PermissionConfig?): View? {
        // A null config yields no view, and showDesc then skips it.
        if (permissionConfig == null) return null
        // A null parent means the card is not attached here; showDesc adds it to descContainer
        // afterwards.
        val itemDescView = LayoutInflater.from(this).inflate(R.layout.item_desc, null, false)
        val itemDescBinding = ItemDescBinding.bind(itemDescView)
        itemDescBinding.let { holder ->
            ImageLoader.loadResInto(holder.icon, permissionConfig.icon)
            holder.title.text = permissionConfig.title
            holder.desc.text = permissionConfig.desc

        }
        return itemDescView
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app.
     */
    fun checkSelfPermissionCompat(permission: String): Int {
        return ContextCompat.checkSelfPermission(this, permission)
    }

    override fun close() {
        logger.i(TAG, "close::")
        finish()
        // Called after finish so the exit has no animation, matching the call in onCreate.
        overridePendingTransition(0, 0)
    }

    @RequiresApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0);
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.setFormat(PixelFormat.RGBA_8888)
        val bind = DataBindingUtil.setContentView<ActivityPermissionBinding>(this, R.layout.activity_permission)
        binding = bind
        val permissions = intent.getStringArrayExtra(PERMISSIONS)
        // Either value may be null: a missing extra gives a null array, and the listener is null
        // when start was not used.
        presenter.start(permissions, listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared only when the activity is really finishing, so a recreation
        // after a configuration change keeps it for the new instance.
        if (isFinishing) listener = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed, so the user cannot leave mid-request; the page closes only through
        // close().
        return if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            presenter.handleResult(permissions, grantResults)
        }
    }

    override fun requestPermissionsCompat(permissions: Array<String>?) {
        // A null array sends no request, so handleResult is never reached for it.
        if (permissions != null) ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE)
    }

    override fun shouldShowRequestPermissionRationaleCompat(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    }

    @SuppressLint("ResourceAsColor")
    override fun showDesc(list: List<PermissionConfig>?) {
        logger.i(TAG, "showDesc:: list=${JsonUtil.toJson(list)}")
        // Old cards are removed first so repeated calls do not stack duplicates.
        binding?.descContainer?.run {
            removeAllViews()
        }
        if (list == null || list.isEmpty()) {
            // With no descriptions, the background is cleared and the container is hidden, leaving
            // only the system permission dialog visible.
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            binding?.descContainer?.visibility = View.GONE
        } else {
            binding?.descContainer?.visibility = View.VISIBLE
            list.forEach {
                // Cards are added in list order; null configs are skipped.
                val view = createDescView(it)
                view?.run {
                    binding?.descContainer?.addView(view)
                }
            }
        }
    }
}
