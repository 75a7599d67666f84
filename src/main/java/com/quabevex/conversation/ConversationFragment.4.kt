package com.quabevex.conversation

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.log2.Log2
import app.util.android.hideKeyboardForView
import app.util.parse.isNullish
import app.common.core.ui.emoji.EmojiCache
import app.core.common.emoji.cache.data.EmojiData
import core.permission.PermissionModule
import permission.module.StoragePermission
import permission.module.StorageSpacePermission
import app.router.Router
import common.ui.ToastUtils
import app.msg.MsgManager
import app.chat.conversation.ChatPresenter
import app.conversation.callback.ConversationView
import com.obdavex.member.common.sensors.listener.SensorAppClickListener
import com.luck.picture.lib.MediaSelectUtil
import com.quabevex.conversation.gift.GiftController
import com.quabevex.view.AudioRecordListener
import com.garsavo.bean.MemberCardBean
import com.garsavo.msg.bean.ConversationBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltavia.core.common.utils.SoftKeyboardHeightProvider
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import msg.msg_api.R
import msg.msg_api.databinding.MsgFragmentConversationBinding

class ConversationFragment : BaseImmersiveFragment(), ConversationView, UiKitEmojiView.EmojiGifListener {
    private lateinit var softKeyboardHeightProvider: SoftKeyboardHeightProvider
    private var binding: MsgFragmentConversationBinding? = null
    private var conversation: ConversationBean? = null
    private var conversationPresenter: ChatPresenter? = null
    private var giftController: GiftController? = null
    private var targetMember: MemberCardBean? = null

    private var mKeyBoardVisible: Boolean = false
    private var mRecordVisible: Boolean = false
    private var mEmojiVisible: Boolean = false

    private val audioRecordListener = object : AudioRecordListener() {}

    private val maxWordsCount: Int = 0

    @SuppressLint("ClickableViewAccessibility")
    private fun initKeyBoard() {
        //软键盘监听
        softKeyboardHeightProvider = SoftKeyboardHeightProvider(requireActivity())
        softKeyboardHeightProvider.setListener(object : SoftKeyboardHeightProvider.OnKeyboardHeightListener {
            override fun onKeyboardHeightChanged(height: Int) {
                // A height of 0 while the record or emoji panel is open means that panel replaced
                // the keyboard, so the lift and flags are left as they are for the panel.
                if (height == 0) {
                    if (mRecordVisible || mEmojiVisible) {
                        return
                    }
                    binding?.layoutHelper?.translationY = 0f
                    mKeyBoardVisible = false
                    MsgManager.logger.info("mydata", "隐藏键盘")
                } else {
                    //显示键盘
                    binding?.layoutHelper?.translationY = -height.toFloat()
                    // Only one of keyboard, record panel and emoji panel is open at a time, so
                    // showing the keyboard closes both panels.
                    mKeyBoardVisible = true
                    mRecordVisible = false
                    binding?.btnAudioRecord?.setImageResource(R.drawable.msg_icon_record)
                    binding?.layoutPanelRecord?.visibility = View.GONE
                    mEmojiVisible = false
                    binding?.layoutPanelEmoji?.visibility = View.GONE
                    binding?.recyclerView?.scrollToPosition(0)
                    MsgManager.logger.info("mydata", "显示键盘:${height.toFloat()}")
                }
            }
        })

        softKeyboardHeightProvider.init()

        binding?.layoutRecord?.setOnClickListener {
            PermissionModule.getRequests().requestModules(requireContext(), StoragePermission.AlbumShareToFriend) {
                onGranted {
                    Log2.debug(TAG, "checkLocation :: request permission : permission granted")
                    // Showing the keyboard always clears mRecordVisible, so these branches toggle
                    // the record panel or swap it in for the keyboard; with both flags set nothing
                    // happens.
                    if (!mRecordVisible && !mKeyBoardVisible) {
                        showRecordUI()
                        mRecordVisible = true
                        if (mEmojiVisible) {
                            binding?.layoutPanelEmoji?.visibility = View.GONE
                            mEmojiVisible = false
                        }
                    } else if (mRecordVisible && !mKeyBoardVisible) {
                        hideRecordUI()
                        mRecordVisible = false
                    } else if (!mRecordVisible && mKeyBoardVisible) {
                        hideKeyboardForView(binding?.inputEditText)
                        showRecordUI()
                        // Cleared here because the height-0 callback from hiding the keyboard
                        // returns early once mRecordVisible is true and would leave this flag set.
                        mKeyBoardVisible = false
                        mRecordVisible = true
                    }
                }
                onDenied {
                    Log2.debug(TAG, "checkLocation :: request permission : permission denied")
                    showNoPermissionHint(arrayOf(Manifest.permission.RECORD_AUDIO));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding?.layoutEmoji?.setOnClickListener {
            if (!mEmojiVisible && !mKeyBoardVisible) {
                showEmojiUI()
                mEmojiVisible = true

                if (mRecordVisible) {
                    binding?.btnAudioRecord?.setImageResource(R.drawable.msg_icon_record)
                    binding?.layoutPanelRecord?.visibility = View.GONE
                    mRecordVisible = false
                }
                MsgManager.logger.info("mydata", "show emoji panel")
            } else if (mEmojiVisible && !mKeyBoardVisible) {
                hideEmojiUI()
                mEmojiVisible = false
                MsgManager.logger.info("mydata", "hide emoji panel")
            } else if (!mRecordVisible && mKeyBoardVisible) {
                // 关闭键盘开启emoji ui
                hideKeyboardForView(binding?.inputEditText)
                showEmojiUI()
                // Cleared here for the same reason as the record panel: the later height-0
                // callback returns early while mEmojiVisible is true.
                mKeyBoardVisible = false
                mEmojiVisible = true
                MsgManager.logger.info("mydata", "show emoji panel from keyboard mode")
            }

            MsgManager.logger.info("mydata", "click emoji button")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editTextEdt: Editable) {
                var contentStr = editTextEdt.toString()
                contentStr = contentStr.trim()
                // A maxWordsCount of 0 or less turns the length limit off. The check counts
                // trimmed text.
                if (!TextUtils.isEmpty(contentStr) && maxWordsCount > 0 && contentStr.length > maxWordsCount) {
                    if (contentStr.endsWith("]") && contentStr.contains("[")) {
                        //如果当前处理字符为Emoji图标，则直接删除
                        val startIndex = contentStr.indexOf("[")
                        MsgManager.logger.info(TAG, "checkEditTextWithLength :: startIndex = $startIndex")
                        if (startIndex < contentStr.lastIndex) {
                            val emojiText = contentStr.substring(startIndex)
                            MsgManager.logger.info(TAG, "checkEditTextWithLength :: emojiText = $emojiText")
                            if (EmojiData.NEW_DATA.contains(emojiText)) {
                                contentStr = contentStr.substring(0, startIndex)
                                ToastUtils.show(R.string.input_toast_beyond_words_limit)
                            }
                        }
                    }
                    // Applies whether or not an emoji tail was removed, so the result never
                    // exceeds maxWordsCount.
                    if (contentStr.length > maxWordsCount) {
                        contentStr = contentStr.substring(0, maxWordsCount)
                    }
                    // setText calls afterTextChanged again, but the new text is already within the
                    // limit, so that second pass does not set it again.
                    binding?.inputEditText?.setText(contentStr)
                    binding?.inputEditText?.setSelection(contentStr.length)
                }
                changeButtonModel(contentStr)
            }

            override fun beforeTextChanged(editTextEdt: CharSequence, start: Int, count: Int, after: Int) {
                // 记录文字开始输入时间
                binding?.inputEditText?.startEditTime = System.currentTimeMillis()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding?.inputAudioButton?.setListener(audioRecordListener)
        binding?.layoutPictures?.setOnClickListener {
            context?.let { it1 ->
                PermissionModule.getRequests().requestModules(it1, StorageSpacePermission.AlbumShare) {
                    onGranted {
                        Log2.debug(TAG, "checkLocation :: request permission : permission granted")
                        MediaSelectUtil.selectSinglePhoto(
                                this@ConversationFragment,
                                REQUEST_CODE_CHOOSE_PHOTO,
                                9,
                                R.drawable.bg_photo_selected,
                                R.drawable.msg_dialog_check
                        )
                    }
                    onDenied {
                        Log2.debug(TAG, "checkLocation :: request permission : permission denied")
                        showNoPermissionHint(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE));
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.layoutTopics?.setOnClickListener {
            val ui = TopicsUI()
            val bundle = Bundle()
            // A null targetMember also gives sex 1.
            if (targetMember?.isFemale() == true) bundle.putInt("sex", 0) else bundle.putInt("sex", 1)
            bundle.putSerializable("conversation", conversation)
            ui.arguments = bundle
            ui.show(childFragmentManager, "TopicsUI")

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.layoutVideo?.setOnClickListener(object : SensorAppClickListener(pageName = this@ConversationFragment.name, elementsContent = "video_chat") {
            override fun click(v: View) {
                reqPermission(REQ_VIDEO)
                Router.createRoute("/pay/sensors_scene/update").apply {
                    addParameter("scene", "video")
                    addParameter("event", "voice_chat")
                }.build()
            }

            override fun getTargetId(): String? {
                return targetMember?.id
            }
        })
        binding?.layoutAudio?.setOnClickListener(object : SensorAppClickListener(pageName = this@ConversationFragment.name, elementsContent = "voice_chat") {
            override fun click(v: View) {
                reqPermission(REQ_AUDIO)
                Router.createRoute("/pay/sensors_scene/update").apply {
                    addParameter("scene", "voice")
                    addParameter("event", "voice_chat")
                }.build()
            }

            override fun getTargetId(): String? {
                return targetMember?.id
            }
        })
        binding?.tvSend?.setOnClickListener {
            val msgContent = binding?.inputEditText?.text.toString()
            // Text that is empty or only whitespace is not sent, but the click is still tracked.
            if (!isNullish(msgContent.trim())) {
                // When the whole message matches an emoji tag, its gif is sent as a text message;
                // any other text goes out as a custom message. A null conversation id is sent as
                // "".
                val emoji = EmojiCache.getEmojiByTag(msgContent)
                //判断是否含表情
                if (emoji != null) conversationPresenter?.sendTextMsg(conversation?.user_id, emoji.gif, conversation?.conversation_type, conversation?.id?:"", "0")
                else conversationPresenter?.sendCustomMsg(conversation?.user_id, msgContent, conversation?.conversation_type, conversation?.id?:"", "0")
                sendButtonEnable(false)
                msgConsumeDot()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // A touch on the list closes whichever single panel or keyboard is open, in the order
        // record, emoji, keyboard.
        binding?.recyclerView?.setOnTouchListener { _, _ ->
            if (mRecordVisible) {
                //收起录音面板
                hideRecordUI()
                mRecordVisible = false
            } else if (mEmojiVisible) {
                //收起emoji面板
                hideEmojiUI()
                mEmojiVisible = false
            } else if (mKeyBoardVisible) {
                hideKeyboardForView(binding?.inputEditText)
                mKeyBoardVisible = false
            }

            // Returning false lets the RecyclerView still scroll on the same touch.
            false
        }
        binding?.layoutGift?.setOnClickListener {
            giftController?.release()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
