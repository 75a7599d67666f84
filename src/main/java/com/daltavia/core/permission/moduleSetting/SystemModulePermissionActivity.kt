/*
 * Shows a list of module permissions, filtered by the caller's "come_from" extra, with a button
 * that opens the system settings page and a back button that closes the page. onCreate reads the
 * extra, styles the system bars, inflates the layout and gives the filtered list to a
 * SystemPermissionAdapter. onStop sets leavePageFlag. The next onResume then re-runs
 * filterByChannel once, hands the result to the same adapter and clears the flag.
 */
package com.daltavia.core.permission.moduleSetting

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.permission.R
import core.permission.PermissionModule
import app.permission.module.ModulePermission

/**
 *    SystemModulePermissionActivity.kt
 *    系统权限主页面
 */
class SystemModulePermissionActivity : AppCompatActivity() {
    /**
     * Channel read from the "come_from" extra and passed to filterByChannel on the first load and
     * on every reload; it may be null.
     */
    private var mComeFrom: String? = null
    /**
     * Set in onStop and cleared in onResume, so the first resume after onCreate does not reload; a
     * reload happens only after the page has been fully hidden.
     */
    var leavePageFlag = false

    // 沉浸式
    private fun initImmersiveBar() {
        // The check is strictly greater than O, so API 26 itself skips this block and keeps the
        // default bars.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {//版本大于8.0的用这种
            getWindow().run {
                // The light flags make the system bar icons dark, so they stay readable over a
                // light page drawn under them.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }

            getWindow().run {
                // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the statusBarColor and
                // navigationBarColor values below to take effect.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                navigationBarColor = Color.TRANSPARENT
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mComeFrom=intent.getStringExtra("come_from")
        initImmersiveBar()
        setContentView(R.layout.activity_system_module_layout)
        findViewById<TextView>(R.id.tvGotoSystemSetting).setOnClickListener {
            // 跳转到系统设置页
            PermissionModule.requests.openSettings(this)
        }
        findViewById<RecyclerView>(R.id.rvPermissionList).run {
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            // The list is set inside apply, before the adapter is attached. The adapter's list is
            // lateinit, so getItemCount would throw if it ran first.
            adapter = SystemPermissionAdapter().apply {
                setSystemPermissionList(ModulePermission.getInstance().filterByChannel(this@SystemModulePermissionActivity, mComeFrom))
            }
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            this@SystemModulePermissionActivity.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (leavePageFlag) {
            (findViewById<RecyclerView>(R.id.rvPermissionList).adapter as SystemPermissionAdapter).setSystemPermissionList(ModulePermission.getInstance().filterByChannel(this@SystemModulePermissionActivity, mComeFrom))
            leavePageFlag = false
        }

    }

    override fun onStop() {
        super.onStop()
        leavePageFlag = true
    }
}
