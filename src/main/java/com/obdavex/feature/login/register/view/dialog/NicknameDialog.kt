/*
 * Bottom dialog with one text field for entering a nickname, which it hands to a callback when the
 * user confirms. onCreate reads the starting name and the length limit from arguments.
 * onCreateView inflates once and calls initView, which adds a text watcher that keeps the confirm
 * and clear buttons in step with the text. After layout, a posted runnable widens the field's
 * right padding to leave room for the clear button.
 */
package com.obdavex.feature.login.register.view.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.input.filter.RegexLengthFilter
import app.util.android.dpToPx
import app.util.android.hideKeyboard
import com.obdavex.feature.login.register.databinding.RegisterDialogNicknameBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import login.common.analytics.LoginEventReporter

class NicknameDialog: BaseBottomDialogFragment() {
    companion object {
        const val PARAM_NAME = "name"
        const val PARAM_MAX_LEN = "max_length"
        /**
         * Length limit used when newInstance or the arguments give none.
         */
        const val DEFAULT_LEN = 8
        /**
         * @param name 显示昵称字段
         * @param maxlen 昵称最长长度
         * */
        fun newInstance(name: String?, maxlen: Int = DEFAULT_LEN, listener: (name: String) -> Unit): NicknameDialog {
            return NicknameDialog().apply {
                val args = Bundle()
                args.putInt(PARAM_MAX_LEN, maxlen)
                args.putString(PARAM_NAME, name)
                arguments = args
            }.also {
                it.setListener(listener)
            }
        }
    }

    private var binding: RegisterDialogNicknameBinding? = null
    private var mName: String? = null
    private var mMaxLength: Int = DEFAULT_LEN
    private var mListener: ((name: String) -> Unit)? = null

    fun setListener(listener: ((name: String) -> Unit)? = null) {
        mListener = listener
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Added before the starting name is set below, so that text already decides the buttons'
        // state.
        binding?.nameEtv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val s = editable?.toString()
                // Confirm is enabled only when the text holds at least one non-whitespace
                // character; a name made only of spaces keeps it off.
                binding?.finishBtn?.isEnabled =
                    s.isNullOrEmpty().not() && s.isNullOrBlank().not()
                // The clear button hides only for empty text, so it stays visible when the text is
                // only whitespace.
                binding?.clearBtn?.visibility =
                    if (editable.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                // Mirrors the field's text; initView reads it only once, to set the starting text.
                mName = s
            }
        })

        binding?.finishBtn?.setOnClickListener {
            // Sends the text as it stands, untrimmed, or an empty string when the text is null.
            mListener?.invoke(binding?.nameEtv?.text?.toString() ?: "")
            hideKeyboard(requireActivity(), binding?.nameEtv)
            dismissAllowingStateLoss()
            LoginEventReporter.reportClick("fill_bisic_info", "confirm_nickname")
        }

        binding?.clearBtn?.setOnClickListener {
            // Clearing goes through the text watcher, which then disables confirm and hides the
            // clear button.
            binding?.nameEtv?.setText(null)
        }

        binding?.nameEtv?.setText(mName)
        // Input passes through a RegexLengthFilter built with the limit from the arguments, 8 by
        // default.
        binding?.nameEtv?.filters = arrayOf(RegexLengthFilter(mMaxLength))
        // Posted so it runs after layout, when the clear button has a measured width. The binding
        // is non-null here because initView runs right after inflation.
        binding?.nameEtv?.post(PaddingAdjuster(binding!!))
        binding?.nameEtv?.requestFocus()
    }

    /**
     * Sets the field's right padding to the clear button's width plus 20 dp so text stops before
     * the button; the other three paddings stay unchanged.
     */
    class PaddingAdjuster(private val binding: RegisterDialogNicknameBinding) : Runnable {
        override fun run() {
            val etv = binding.nameEtv
            val btn = binding.clearBtn
            val clearWidth = btn.width
            etv.setPadding(etv.paddingLeft, etv.paddingTop, clearWidth + 20.dpToPx(), etv.paddingBottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give the default limit and a null name, which leaves the field empty.
        mMaxLength = arguments?.getInt(PARAM_MAX_LEN, DEFAULT_LEN) ?: DEFAULT_LEN
        mName = arguments?.getString(PARAM_NAME)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only on the first call; later calls return the kept root without running
        // initView again.
        return if (binding == null) {
            binding = RegisterDialogNicknameBinding.inflate(inflater, container, false)
            initView()
            binding?.root
        } else {
            binding?.root
        }
    }
}
