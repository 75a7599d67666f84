/*
 * Shows one system permission's hint and a switch for each of its modules, and each switch reads
 * and writes that module's grant through grantOrDeny. The permission arrives as an object's class
 * name, built by newInstance, and onCreate resolves it back to the object.
 */
package com.daltavia.core.permission.moduleSetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.permission.module.ModulePermission
import com.daltavia.core.permission.R

/**
 * 单个系统权限下各功能模块的开关页
 */
class ModulePermissionPageActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_PERMISSION = "module_permission"

        /**
         * The permission travels as the class name of its object, so it must be a Kotlin object.
         */
        fun newInstance(context: Context, permission: ModulePermission): Intent =
            Intent(context, ModulePermissionPageActivity::class.java)
                .putExtra(EXTRA_PERMISSION, permission::class.java.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_module_permission_page)
        val permission = intent.getStringExtra(EXTRA_PERMISSION)
            ?.let { Class.forName(it).kotlin.objectInstance as? ModulePermission }
        if (permission == null) {
            finish()
            return
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvTitle).text = permission.hint.systemName
        findViewById<TextView>(R.id.tvContent).text = permission.hint.systemDescriptionLong
        val container = findViewById<LinearLayout>(R.id.llModuleList)
        permission.getModuleList().forEach { module ->
            container.addView(SwitchCompat(this).apply {
                text = module.hint.moduleName
                // The checked state is set before the listener is attached, so filling in the
                // current grant does not call grantOrDeny(checked) back.
                isChecked = module.grantOrDeny()
                setOnCheckedChangeListener { _, checked -> module.grantOrDeny(checked) }
            })
        }
    }
}
