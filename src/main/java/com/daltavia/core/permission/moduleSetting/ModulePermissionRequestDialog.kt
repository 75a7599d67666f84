package com.daltavia.core.permission.moduleSetting

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import app.permission.module.ModulePermission
import com.daltavia.core.permission.R

/**
 * Asks again for a module the user turned off in the app: allowing turns it back on and reports
 * true, refusing reports false. Closing the dialog any other way refuses.
 */
class ModulePermissionRequestDialog(
    context: Context,
    private val permission: ModulePermission,
    private val onGrantOrDined: (Boolean) -> Unit
) : Dialog(context) {

    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permission_dialog_module_request)
        findViewById<TextView>(R.id.tvTitle).text = permission.hint.moduleName.ifEmpty { permission.hint.systemName }
        findViewById<TextView>(R.id.tvContent).text = permission.hint.moduleDescription.ifEmpty { permission.hint.systemDescriptionLong }
        findViewById<TextView>(R.id.btPositive).setOnClickListener { answer(true) }
        findViewById<TextView>(R.id.btNegative).setOnClickListener { answer(false) }
        setOnDismissListener { if (!answered) answer(false) }
    }

    private fun answer(granted: Boolean) {
        if (answered) return
        answered = true
        permission.grantOrDeny(granted)
        dismiss()
        onGrantOrDined(granted)
    }
}
