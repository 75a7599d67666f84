/*
 * Collects a four-character code in four display slots, fed by typing into etCode or by copying
 * text to the clipboard. Each typed character is moved out of etCode into the codes list and the
 * field is cleared, while the delete key pops the last entry. After either change, showCode
 * redraws all slots through setCaptcha and validateInput reports to OnInputListener: onSuccess
 * with the joined code at four entries, onIncomplete otherwise. A clipboard listener fills all
 * four slots at once when the copied text, stripped of leading and trailing whitespace, starts
 * with four digits. Construction inflates the layout, wires the edit-text events, schedules the
 * keyboard and registers the clipboard listener, in that order.
 */
package com.obdavex.feature.login.captcha.view

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import com.obdavex.feature.login.captcha.databinding.CatpchaViewSecureCodeBinding
import java.util.regex.Pattern

/**
 * 自定义四位验证码输入框
 */
class SecureCodeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    /**
     * Fetched in loadView; showSoftInput does nothing while this is null.
     */
    private var imm: InputMethodManager? = null

    private var clipboardManager: ClipboardManager? = null

    /**
     * One instance is kept so that the add and remove calls in the attach, detach and public
     * remove paths all refer to the same listener.
     */
    private var listener: ClipboardManager.OnPrimaryClipChangedListener? = null

    private var onInputListener: OnInputListener? = null

    /**
     * Entered characters in order, capped at four by the typing path. getPhoneCode joins them into
     * the reported code.
     */
    private val codes = ArrayList<String>()


    private val colorDefault = Color.parseColor("#989898")
    private val colorFocus = Color.parseColor("#FF7575")

    private var _binding: CatpchaViewSecureCodeBinding? = null
    /**
     * Non-null accessor; _binding is set in loadView during init, so it is usable from
     * construction onward.
     */
    private val binding: CatpchaViewSecureCodeBinding get() = _binding!!

    init {
        loadView()
    }

    private fun getClipboardData() {
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Trims characters <= ' ' from both ends: start walks forward to the first non-blank, then
        // end walks back. For "  1234\n", start=2 and end=5, giving "1234". Empty text leaves
        // end=-1 and an empty result. If the clip has no text, toString yields "null", which fails
        // the digit check.
        listener = ClipboardManager.OnPrimaryClipChangedListener {
            try {
                val item = clipboardManager?.primaryClip?.getItemAt(0)
                val content = item?.text.toString()
                var start = 0
                var end = content.length - 1
                var flag = false
                while (start <= end) {
                    val c = content[if (!flag) start else end]
                    val match = c <= ' ' // c <= 32 视为空白字符
                    if (!flag) {
                        if (!match)
                            flag = true
                        else
                            start++
                    } else {
                        if (match)
                            end--
                        else
                            break;
                    }
                }
                // 截取到正确的字符
                val modifyData = content.subSequence(start, end + 1).toString()
                // Only the first four characters must be digits; anything after is ignored, so
                // "1234abc" fills 1, 2, 3, 4.
                if (!TextUtils.isEmpty(modifyData) && modifyData.length > 3) {
                    val pattern = Pattern.compile("^[0-9]{4}.*")
                    val matcher = pattern.matcher(modifyData)
                    if (matcher.matches()) {
                        // A matching clip replaces whatever was typed so far.
                        codes.clear()
                        for (i in 0..3) {
                            if (matcher.matches()) {
                                codes.add(modifyData[i].toString().trim())
                                setCaptcha(i, modifyData[i].toString())
                            }
                        }
                        // The slots were set directly rather than through showCode; with four
                        // entries this reports onSuccess.
                        validateInput()
                    }
                }
            } catch (e: Exception) {
                // Failures while reading the clip are logged and swallowed.
                Log.e("PhoneCodeView", "error:$e")
            }
        }
        clipboardManager?.addPrimaryClipChangedListener(listener)
    }

    /**
     * Joins entries in order; an empty list gives "".
     */
    private fun getPhoneCode(): String {
        val sb = StringBuilder()
        for (key in codes) {
            sb.append(key)
        }
        return sb.toString()
    }

    /**
     * 初始化功能
     */
    private fun initEvent() {
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The setText("") below fires this watcher again with an empty editable, which
                // this check ignores. A multi-character insertion is stored as one entry, and once
                // four entries exist, input is cleared but dropped.
                if (editable != null && editable.isNotEmpty()) {
                    binding.etCode.setText("")
                    if (codes.size < 4) {
                        codes.add(editable.toString())
                        showCode()
                    }
                }
            }
        })

        binding.etCode.setOnKeyListener(object : OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Consumes only ACTION_DOWN with something to remove; otherwise returns false so
                // default handling goes on. Since etCode is always emptied, codes is the only
                // thing delete can shorten.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (codes.isNotEmpty()) {
                            codes.removeAt(codes.size - 1)
                            showCode()
                            return true
                        }
                    }
                }
                return false
            }
        })
        binding.etCode.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
            }
    }

    /**
     * 加载视图
     */
    private fun loadView() {
        // The binding must exist before initEvent and showSoftInput touch etCode, and imm must be
        // set before showSoftInput checks it.
        _binding = CatpchaViewSecureCodeBinding.inflate(LayoutInflater.from(context), this, true)
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initEvent()
        showSoftInput()
        getClipboardData()
    }

    /**
     * 显示内容
     */
    private fun setCaptcha(position: Int, text: String) {
        // Positions outside 0..3 are ignored.
        when (position) {
            0 -> {
                binding.tvCode1.text = text
                // Slot 1 gets the focus color even when its text is empty, unlike the other three
                // slots.
                binding.codeSlot1.setBackgroundColor(colorFocus)
            }
            1 -> {
                binding.tvCode2.text = text
                binding.codeSlot2.setBackgroundColor(if (text.isNotEmpty()) colorFocus else colorDefault)
            }
            2 -> {
                binding.tvCode3.text = text
                binding.codeSlot3.setBackgroundColor(if (text.isNotEmpty()) colorFocus else colorDefault)
            }
            3 -> {
                binding.tvCode4.text = text
                binding.codeSlot4.setBackgroundColor(if (text.isNotEmpty()) colorFocus else colorDefault)
            }
        }
    }

    private fun showCode() {
        for (position in 0..3) {
            // Positions past the list are blanked; with codes ["1","2"], slots 3 and 4 show "" in
            // the default color.
            val text = if (position >= codes.size) "" else codes[position]
            setCaptcha(position, text)
        }
        validateInput()
    }

    /**
     * 验证输入
     */
    private fun validateInput() {
        if (codes.size == 4) {
            onInputListener?.onSuccess(getPhoneCode())
        } else {
            onInputListener?.onIncomplete(getPhoneCode())
        }
    }

    /**
     * Redraws empty slots and reports onIncomplete("").
     */
    fun clearCode() {
        codes.clear()
        showCode()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a re-attach from registering the same listener twice.
        clipboardManager?.removePrimaryClipChangedListener(listener)
        clipboardManager?.addPrimaryClipChangedListener(listener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is added from the constructor and again on each attach. Removing it here
        // stops clip changes from reaching a detached view.
        clipboardManager?.removePrimaryClipChangedListener(listener)
    }

    /**
     * After this, a later attach adds the listener again.
     */
    fun removePrimaryClipChangedListener() {
        clipboardManager?.removePrimaryClipChangedListener(listener)
    }

    fun setOnInputListener(onInputListener: OnInputListener) {
        this.onInputListener = onInputListener
    }

    /**
     * 弹出键盘
     */
    fun showSoftInput() {
        if (imm != null) {
            // Focus and keyboard request run after a 200 ms delay on the view's message queue.
            binding.etCode.postDelayed({
                binding.etCode.requestFocus()
                // 调用系统输入法
                imm?.showSoftInput(binding.etCode, 0);
            }, 200L)
        }
    }

    /**
     * Reads _binding directly, hence the nullable return.
     */
    fun getEditText(): EditText? {
        return _binding?.etCode
    }

    /**
     * Called after every redraw and after each clipboard fill.
     */
    interface OnInputListener {
        fun onSuccess(code: String)

        fun onIncomplete(code: String)
    }
}
