/*
 * Implements a chat message input bar: a text field with a send button, an emoji toggle, an
 * audio-record toggle and three bottom panels (extend grid, input options area, emoji panel) that
 * the code closes as a group. A global layout listener watches the window's visible frame to tell
 * when the soft keyboard opens. It measures the keyboard height and sizes the panels to match. The
 * first measured height is saved in the primary key-value store under "key_board_height" and read
 * back at init. Clicks and text changes are handled here and forwarded to a MessageInputListener.
 * initBottom must run before setOnClickViewListener so the bottom adapter also receives the
 * listener.
 */
package com.quabevex.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.quabevex.conversation.ConversationFragment
import com.quabevex.conversation.adapter.MessageInputBottomAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import app.msg.MsgManager
import app.msg.helper.MessageHelper
import app.util.android.dpToPx
import app.util.android.hideKeyboard
import app.util.android.isContextAlive
import storage.kv.KvStore.getPrimaryStore
import app.uikit.DimenUtil
import app.core.common.emoji.cache.data.EmojiData
import common.ui.ToastUtils
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewMessageInputBinding

/**
 * Also acts as the shared click handler for its child views and as the emoji panel's GIF listener,
 * so those callbacks arrive here.
 */
class MessageInputView : ConstraintLayout, View.OnClickListener, UiKitEmojiView.EmojiGifListener {

    private val TAG = MessageInputView::class.java.simpleName

    private var mContext: Context? = null
    private var listener: MessageInputListener? = null
    private var mView: MsgViewMessageInputBinding? = null        //视图实例
    private var mHandler: Handler? = null
    private var inputMethodManager: InputMethodManager? = null  //软键盘代理类
    private var bottomAdapter: MessageInputBottomAdapter? = null
    private var emojiView: UiKitEmojiView? = null
    private var targetId //聊天对象id
            : String? = null
    private var targetSex: Int? = null
    /**
     * Keyboard state from the previous layout pass; observekeyBoard compares against it so it
     * reacts only to shown/hidden transitions.
     */
    private var isVisiableForLast = false //软键盘是否显示
    /**
     * Last computed keyboard height in pixels; only updated when the keyboard goes from hidden to
     * shown.
     */
    private var keyboardHeight = 0
    private var comeFrom //消息输入框的来源
            : String? = null
    private var showAddBtn = true //是否显示 + 号
    private var emojiResId = R.drawable.msg_icon_input //表情按钮
    private var keyboardResId = R.drawable.msg_icon_input  //软件盘按钮
    private var isShowRecommond: Boolean = false
    /**
     * A value of 0 or less disables the length limit in the text watcher.
     */
    private var maxWordsCount: Int = 0
    private var addStatusWhenInputText: AddStatusListener? = null

    // 禁用语音按钮
    private var isBanAddAndAudio: Boolean = false

    /**
     * Enabling send disables the emoji button and the reverse, so the two are never enabled
     * together by this call.
     */
    fun setSendButtonEnable(enable: Boolean) {
        mView?.run {
            tvSend.isEnabled = enable
            ivEmoji.isEnabled = !enable
        }
    }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    fun setTargetInfo(id: String, targetSex: Int, come_from: String) {
        this.targetId = id
        this.targetSex = targetSex
        this.comeFrom = come_from
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Inflates the layout into this view and binds it; everything else reads views through
        // mView, so this must run first.
        mView = MsgViewMessageInputBinding.bind(inflate(context, R.layout.msg_view_message_input, this))

        var hideEmojoGif: Boolean = false
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitEmojiconGif, defStyle, 0)
            hideEmojoGif = typedArray.getBoolean(R.styleable.UiKitEmojiconGif_uikit_hideEmojiGif, false)
            typedArray.recycle()
        }

        // Restores the height saved by an earlier session so panels are sized before the keyboard
        // is ever shown; the stored default 0 makes setLayoutkeyboardHeight return without
        // changes.
        setLayoutkeyboardHeight(getPrimaryStore().getInt("key_board_height", 0))
        initListener()

        // The emoji panel is built at runtime, added into layoutEmoji, then tied to the input
        // field so picked emoji go into it.
        emojiView = UiKitEmojiView(context, hideEmojoGif, UiKitEmojiView.EmojiSceneType.MESSAGE_INPUT)
        emojiView?.setListener(this)
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The no-argument Handler binds to the looper of the thread running the constructor; the
        // delayed panel and layout callbacks run there.
        mHandler = Handler()
        mView?.layoutEmoji?.addView(emojiView)
        emojiView?.setUpWithEditText(mView?.inputEditText)
    }

    //初始化监听器
    private fun initListener() {

        mView?.run {
            inputEditText.setOnClickListener(this@MessageInputView)

            tvSend.setOnClickListener(this@MessageInputView)

            ivEmoji.setOnClickListener(this@MessageInputView)

            btnAudioRecord.setOnClickListener(this@MessageInputView)

            // These three buttons forward straight to the listener instead of going through
            // onClick; note the gift button reports onAlbumClick and the topics button
            // onMoreClick.
            layoutPictures?.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    listener?.onTakePhoto()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })

            ivGift?.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    listener?.onAlbumClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })

            ivTopics?.setOnClickListener {
                listener?.onMoreClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Runs on every layout pass of the window's view tree, so observekeyBoard is called
            // often and must stay cheap and transition-based.
            inputEditText.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    observekeyBoard()
                }
            })

            inputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                    // Records when the latest edit began, just before each change is applied.
                    mView?.inputEditText?.startEditTime = System.currentTimeMillis()
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    // The text is trimmed, so the listener and the length check both see it
                    // without leading or trailing whitespace.
                    var content = editable.toString().trim()
                    listener?.onInputTextChanged(content)

                    if (!TextUtils.isEmpty(content)) {

                        // Example with maxWordsCount 5 and text "abcd[x]" (7 chars): it ends with
                        // "]", the first "[" is at index 4, so "[x]" is checked against
                        // EmojiData.NEW_DATA. If listed, the whole tag is dropped, leaving "abcd",
                        // and a toast is shown; if not, the plain cut below yields "abcd[".
                        // indexOf finds the first "[", so an earlier bracket widens the candidate
                        // tag.
                        if (maxWordsCount > 0 && content.length > maxWordsCount) {
                            // 以“]” 结尾 并且有 “[”
                            if (content.endsWith("]") && content.contains("[")) {
                                val startIndex = content.indexOf("[")

                                MsgManager.logger.i(TAG, "checkEditTextWithLength :: startIndex = $startIndex")

                                if (startIndex < content.lastIndex) {
                                    val emojiText = content.substring(startIndex)

                                    MsgManager.logger.i(TAG, "checkEditTextWithLength :: emojiText = $emojiText")

                                    val newData = EmojiData.NEW_DATA
                                    if (newData.contains(emojiText)) {
                                        val tempText = content.substring(0, startIndex)
                                        content = tempText
                                        ToastUtils.show(R.string.input_toast_beyond_words_limit)
                                    }
                                }
                            }


                            // Plain truncation to the limit, applied whether or not a trailing tag
                            // was removed.
                            if (content.length > maxWordsCount) {
                                content = content.substring(0, maxWordsCount)
                            }

                            // Writing back re-enters this watcher, but the new text is within the
                            // limit, so the second pass does not rewrite again. The written text
                            // is the trimmed one, so surrounding spaces are lost.
                            mView?.inputEditText?.setText(content)
                            mView?.inputEditText?.setSelection(content.length)
                        }
                    }

                    // Runs for every change; whitespace-only input trims to empty and hides the
                    // send button.
                    changeButtonModel(content)
                }
            })

            // Focusing the field closes any open panel; the callback flag says whether a panel was
            // actually open.
            inputEditText.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    MsgManager.logger.i(TAG, " isfocus = " + hasFocus)
                    if (hasFocus) {
                        hideBottomExtendLayout(isExtendLayoutVisibility())
                    }
                }
            }

            // 语音
            ivAudio?.setOnClickListener(this@MessageInputView)
            // 视频
            ivVideo?.setOnClickListener(this@MessageInputView)
        }

    }

    //观察键盘的变化
    private fun observekeyBoard() {
        // The visible frame excludes the area covered by the keyboard, so a small visible height
        // relative to the decor view signals an open keyboard.
        val visibleFrame = Rect()

        (context as Activity).window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        //获取屏幕的高度
        val screenHeight = (context as Activity).window.decorView.height
        //计算可见区域的高度
        val visibleHeight = visibleFrame.bottom - visibleFrame.top

        //获取状态栏高度
        var statusBarHeight: Int = 0
        // Reads the platform's internal status bar dimension by reflection; if any step throws,
        // statusBarHeight stays 0 and the computed keyboard height includes the status bar.
        try {
            val dimenClass = Class.forName("com.android.internal.R\$dimen")
            val obj = dimenClass.newInstance()
            val field = dimenClass.getField("status_bar_height")
            val resId = field.get(obj).toString().toInt()
            statusBarHeight = context.applicationContext.resources.getDimensionPixelSize(resId)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }


        //判断键盘是显示还是隐藏
        val isKeyboardShown = visibleHeight.toDouble() / screenHeight < 0.8
        // The keyboard just closed and no panel has replaced it, so the listener is told the
        // bottom area is now collapsed.
        if (isVisiableForLast && !isKeyboardShown && !isExtendLayoutVisibility()) {
            listener?.onExtendLayoutVisibilityChanged(false)
        }
        //如果是显示，则计算键盘的高度
        if (isKeyboardShown && isKeyboardShown != isVisiableForLast) {
            var navigationBarHeight: Int = 0
            if (context is Activity) {
                val hasNavigationBar = DimenUtil.hasNavigationBar(context as Activity)
                if (hasNavigationBar) {
                    navigationBarHeight = DimenUtil.getNavigationBarHeight(context)
                }
            }
            // Example: 2000 - 1200 - 60 (status bar) - 0 (no navigation bar) = 740 pixels.
            keyboardHeight = screenHeight - visibleHeight - statusBarHeight - navigationBarHeight
            //发送键盘弹出的事件
            setLayoutkeyboardHeight(keyboardHeight)
            // An opening keyboard closes all panels, passing true to the listener.
            hideBottomExtendLayout(true)
        }
        isVisiableForLast = isKeyboardShown
    }

    //设置键盘高度
    private fun setLayoutkeyboardHeight(keyboardHeight: Int) {
        // Zero or negative heights are ignored, covering both the unset stored value and bad
        // measurements.
        if (keyboardHeight <= 0) {
            return
        }

        mView?.extendBottomLayout?.layoutParams?.apply {
            // The extend grid always gets a fixed 160dp, unlike the other two panels, which match
            // the keyboard.
            height = dpToPx(160f)
        }

        mView?.inputOptionsArea?.layoutParams?.apply {
            height = keyboardHeight
        }

        mView?.layoutEmoji?.layoutParams?.apply {
            height = keyboardHeight
        }

        // Only the first measured height is persisted; later measurements resize this instance's
        // panels but leave the stored value alone.
        if (getPrimaryStore().getInt("key_board_height", 0) == 0) {
            getPrimaryStore().putInt("key_board_height", keyboardHeight)
        }

        listener?.onLayoutChanged()
    }

    //图片控件
    fun getAddBtn(): ImageView? {
        return mView?.ivPicture
    }

    //输入框
    fun getEditText(): EditText? {
        return mView?.inputEditText
    }

    //表情控件
    fun getEmojiBtn(): ImageView? {
        return mView?.ivEmoji
    }

    //语音控件
    fun getAudioBtn(): ImageView? {
        return mView?.btnAudioRecord
    }


    //表情布局
    fun getEmojiLayout(): LinearLayout? {
        return mView?.layoutEmoji
    }

    //录音控件
    fun getAudioRecordButton(): AudioRecordButton? {
        return mView?.inputAudioButton
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Handles the field, audio toggle, emoji, send, video and audio buttons; other ids fall
        // through to tracking only.
        when (v.id) {
            R.id.input_edit_text -> {
                // Tapping the field closes the options area and switches the window back to resize
                // mode so the layout sits above the keyboard.
                mView?.inputOptionsArea?.visibility = View.GONE
                (context as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

                mView?.btnAudioRecord?.setImageResource(R.drawable.msg_icon_record)
            }

            R.id.btn_audio_record -> {
                // When banned, the audio toggle only reports onBannedAudioClick; tracking is done
                // here because the early return skips the call at the end.
                if (isBanAddAndAudio) {
                    listener?.onBannedAudioClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Toggle: if the options area is open, return to the keyboard. Otherwise open the
                // area with ADJUST_NOTHING so the window does not resize while the keyboard hides,
                // leaving the keyboard-sized panel in its place.
                if (mView?.inputOptionsArea?.visibility == VISIBLE) {
                    (context as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    showSoftInput()
                    mView?.inputOptionsArea?.visibility = View.GONE
                    mView?.btnAudioRecord?.setImageResource(R.drawable.msg_icon_record)
                } else {
                    (context as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

                    mView?.inputOptionsArea?.visibility = View.VISIBLE
                    hideKeyboard(context as? Activity, null)

                    mView?.btnAudioRecord?.setImageResource(R.drawable.msg_icon_record_selected)
                }
                mView?.extendBottomLayout?.visibility = View.GONE
                mView?.layoutEmoji?.visibility = View.GONE
                // The layout change is reported after 500 ms so it follows the keyboard and panel
                // switch rather than the state mid-transition.
                mHandler?.postDelayed(object : Runnable {
                    override fun run() {
                        listener?.onLayoutChanged()
                    }
                }, 500)
            }

            R.id.iv_emoji -> clickEmojiOrKeyBoard()

            // Sends the raw field text, untrimmed, unlike the text passed to onInputTextChanged.
            R.id.tv_send -> listener?.onSendClick(mView?.inputEditText?.text.toString())

            R.id.iv_video -> listener?.onVideoClick()

            R.id.iv_audio -> listener?.onAudioClick()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * True when any of the three bottom panels is visible.
     */
    fun isExtendLayoutVisibility(): Boolean {
        if (mView?.extendBottomLayout?.visibility == View.VISIBLE || mView?.inputOptionsArea?.visibility == View.VISIBLE || mView?.layoutEmoji?.visibility == View.VISIBLE) {
            return true
        }
        return false
    }

    /**
     * The flag is passed to the listener unchanged; the panels and the audio icon are reset
     * regardless of its value.
     */
    fun hideBottomExtendLayout(isCallbak: Boolean) {
        listener?.onExtendLayoutVisibilityChanged(isCallbak)
        mView?.extendBottomLayout?.visibility = View.GONE
        mView?.inputOptionsArea?.visibility = View.GONE
        mView?.layoutEmoji?.visibility = View.GONE
        mView?.btnAudioRecord?.setImageResource(R.drawable.msg_icon_record)
    }

    /**
     * Fully collapses input: drops focus, hides the keyboard and all panels, and restores resize
     * mode; skipped when the context is no longer alive.
     */
    fun hideMsgInputLayout() {

        if (!isContextAlive(context)) {
            return
        }

        mView?.inputEditText?.clearFocus()
        (hideKeyboard(context as? Activity, null))
        hideBottomExtendLayout(false)
        (context as? Activity)?.run {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Focus is requested first so the input method has a focused target for the field.
     */
    fun showSoftInput() {
        mView?.inputEditText?.requestFocus()
        inputMethodManager?.showSoftInput(mView?.inputEditText, 0)
    }

    // 切换底部扩展布局
    private fun clickBottomExtendLayout() {
        mView?.inputOptionsArea?.visibility = View.GONE
        if (mView?.extendBottomLayout?.visibility == View.VISIBLE) {
            showSoftInput()
            mView?.extendBottomLayout?.visibility = View.GONE
        } else {
            mView?.inputEditText?.clearFocus()
            inputMethodManager?.run {
                val decorView = (context as Activity).window.peekDecorView()
                hideSoftInputFromWindow(decorView.windowToken, 0)
            }
            mView?.extendBottomLayout?.visibility = View.VISIBLE
        }
        mView?.layoutEmoji?.visibility = View.GONE
    }

    /**
     * An empty or null key is ignored; the emptiness check also guarantees the value is non-null
     * before it is forwarded.
     */
    override fun clickEmojiGif(keyValue: String?) {
        if (!TextUtils.isEmpty(keyValue)) {
            listener?.onEmojiGifSelected(keyValue!!)
            listener?.onLayoutChanged()
        }
    }

    // 表情弹出 切换键盘
    fun clickEmojiOrKeyBoard() {
        mView?.inputOptionsArea?.visibility = View.GONE
        mView?.extendBottomLayout?.visibility = View.GONE

        if (mView?.layoutEmoji?.visibility == View.VISIBLE) {
            showSoftInput()
            listener?.onLayoutChanged()
            mView?.layoutEmoji?.visibility = View.GONE
        } else {
            mView?.inputEditText?.clearFocus()
            inputMethodManager?.run {
                val decorView = (context as Activity).window.peekDecorView()
                hideSoftInputFromWindow(decorView.windowToken, 0)
            }
            mHandler?.postDelayed(object : Runnable {
                override fun run() {
                    mView?.layoutEmoji?.visibility = View.VISIBLE
                    listener?.onLayoutChanged()
                }
            }, 100)

        }
    }

    /**
     * Replaces the text, puts the cursor at the end, shows the keyboard, and updates the send
     * button directly.
     */
    fun setContent(text: String) {
        mView?.inputEditText?.requestFocus()
        mView?.inputEditText?.setText(text)
        mView?.inputEditText?.setSelection(text.length)
        inputMethodManager?.showSoftInput(mView?.inputEditText, 0)
        changeButtonModel(text)
    }

    // 添加设置的表情
    fun addEmojiCollection(url: String?) {
        emojiView?.addEmojiCollection(url)
    }

    /**
     * Send button visibility depends only on whether the given text is empty.
     */
    fun changeButtonModel(content: String) {
        if (!TextUtils.isEmpty(content)) {
            mView?.tvSend?.visibility = View.VISIBLE
        } else {
            mView?.tvSend?.visibility = View.GONE
        }
    }

    /**
     * Builds the bottom menu grid with 4 items per row from MessageHelper's items; must run before
     * setOnClickViewListener for the adapter to receive the listener.
     */
    fun initBottom(fragment: ConversationFragment) {
        bottomAdapter = MessageInputBottomAdapter(fragment, MessageHelper.getBottomMenuItems())
        var manager: GridLayoutManager = GridLayoutManager(context, 4)
        //spanCount   每行item数据量

        mView?.bottomRecycle?.layoutManager = manager
        mView?.bottomRecycle?.adapter = bottomAdapter
    }

    /**
     * Also passes the listener to the bottom adapter if initBottom has already created it.
     */
    fun setOnClickViewListener(context: Context?, listener: MessageInputListener) {
        this.mContext = context
        this.listener = listener
        bottomAdapter?.listener = listener
    }

    fun showBtnLikeRedDot(show: Boolean) {
    }

    fun showSelectMsgRedDot(show: Boolean) {
    }

    fun setEditText(text: String) {
        val content: String = mView?.inputEditText?.text.toString().trim()
        var textValue: String = if (TextUtils.isEmpty(content)) "" else "$content "
        textValue = "$textValue@${text} "

        //使edittext获取到焦点，并设置光标永远聚焦在文本末尾
        mView?.inputEditText?.requestFocus()
        mView?.inputEditText?.setText(textValue)
        mView?.inputEditText?.setSelection(textValue.length)

        inputMethodManager?.showSoftInput(mView?.inputEditText, 0)
    }


    // 输入框事件回调
    interface MessageInputListener {
        fun onAlbumClick()
        fun onMoreClick()
        fun onTakePhoto()
        fun onSendClick(content: String?)
        fun onLayoutChanged()
        fun onInputTextChanged(content: String?)
        fun onExtendLayoutVisibilityChanged(isKeyboardShown: Boolean)
        fun onBannedAudioClick()
        fun onAudioClick()
        fun onVideoClick()
        fun onAddBtnClick()
        fun onEmojiGifSelected(keyValue: String)
    }

    // 输入文字监听 状态是否改变
    interface AddStatusListener {
    }

    fun setAddStatusListenerWhenInputTxt(listener: AddStatusListener?) {
        this.addStatusWhenInputText = listener
    }

    private fun getPrivateGroupRelation(groupID: String?) {
    }

    /**
     * Sets the trimmed-text length limit used by the text watcher; 0 or less disables it.
     */
    fun setData(maxWordsCount: Int) {
        this.maxWordsCount = maxWordsCount
    }

    fun showAddBtn(isShowAdd: Boolean) {
        this.showAddBtn = isShowAdd
    }

    /**
     * When true, the audio-record button reports onBannedAudioClick instead of toggling the
     * options area.
     */
    fun setBanAddAndAudio(isBanAddAndAudio: Boolean) {
        this.isBanAddAndAudio = isBanAddAndAudio
    }

    // 修改消息输入框背景色
    fun setRootBackgroundColor(resId: Int) {
        // Takes a color resource id and resolves it against the view's context.
        mView?.layoutRoot?.setBackgroundColor(ContextCompat.getColor(context, resId))
    }

}
