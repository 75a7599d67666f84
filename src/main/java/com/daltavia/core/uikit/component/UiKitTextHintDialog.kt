package com.daltavia.core.uikit.component

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.core.uikit.R

/**
 * A title, a text and either two buttons (negative, positive) or one single button, on the same
 * layout as [UiKitTextDialog]. Unlike that dialog, the setters may run before show(): the texts are
 * kept and applied when the dialog is created. A click reports to the listener, then dismisses.
 */
class UiKitTextHintDialog(context: Context) : AlertDialog(context) {

    interface OnClickListener {
        fun onNegativeClick(customTextHintDialog: UiKitTextHintDialog)
        fun onPositiveClick(customTextHintDialog: UiKitTextHintDialog)
    }

    private var titleText: CharSequence = ""
    private var contentText: CharSequence = ""
    private var negativeText: CharSequence = ""
    private var positiveText: CharSequence = ""
    private var singleText: CharSequence? = null
    private var listener: OnClickListener? = null

    fun setTitleText(title: CharSequence) = apply { titleText = title }

    fun setContentText(content: CharSequence) = apply { contentText = content }

    fun setNegativeText(text: CharSequence) = apply { negativeText = text }

    fun setPositiveText(text: CharSequence) = apply { positiveText = text }

    /**
     * Shows one button in place of the negative and positive pair; it reports a positive click.
     */
    fun setSingleBtText(text: CharSequence) = apply { singleText = text }

    fun setOnClickListener(listener: OnClickListener?) = apply { this.listener = listener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uikit_component_text_dialog)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        findViewById<TextView>(R.id.titleText).text = titleText
        findViewById<View>(R.id.titleLayout).visibility = if (titleText.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.contentText).text = contentText
        findViewById<TextView>(R.id.negativeMainText).text = negativeText
        findViewById<TextView>(R.id.positiveMainText).text = positiveText
        findViewById<View>(R.id.subNegativeBtn).visibility = View.GONE
        findViewById<View>(R.id.closeBtn).visibility = View.GONE
        val single = singleText
        findViewById<Button>(R.id.btn_commit).apply {
            visibility = if (single == null) View.GONE else View.VISIBLE
            text = single
            setOnClickListener { click(true) }
        }
        findViewById<LinearLayout>(R.id.btnLayout).visibility = if (single == null) View.VISIBLE else View.GONE
        findViewById<View>(R.id.negativeBtn).setOnClickListener { click(false) }
        findViewById<View>(R.id.positiveBtn).setOnClickListener { click(true) }
    }

    private fun click(positive: Boolean) {
        if (positive) listener?.onPositiveClick(this) else listener?.onNegativeClick(this)
        dismiss()
    }
}
