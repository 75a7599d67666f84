/*
 * Dialog that loads the target's and the user's avatar URLs into two image views, sets a fixed
 * multi-line description and closes from its close button.
 */
package com.quabevex.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image.load.ImageLoader
import app.image.load.ScaleType
import app.util.android.dpToPx
import com.daltavia.core.uikit.containers.BaseDialogFragment
import msg.msg_api.databinding.MsgDialogIntimacyBinding

class MsgIntimacyDialog(private val targetAvatar: String?, private val myAvatar: String?) : BaseDialogFragment() {
    private var binding: MsgDialogIntimacyBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated only once and kept, so a recreated view reuses the same root.
        if (null == binding) binding = MsgDialogIntimacyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.root.layoutParams?.width = 290.dpToPx()
            binding.root.layoutParams?.height = 496.dpToPx()
            binding.msgIntimacyDesc.text = "再有趣的灵魂\n都不如一个真心的恋人\n坚持聊3个月\n可以申请和对方锁CP\nCP将展示在彼此资料卡上"
            // Both avatars use center-crop, and the nullable URLs are handed to ImageLoader
            // unchanged.
            ImageLoader.loadUrlInto(binding.msgIntimacyTargetAvatar, targetAvatar, scaleType = ScaleType.CENTER_CROP)
            ImageLoader.loadUrlInto(binding.msgIntimacyMyAvatar, myAvatar, scaleType = ScaleType.CENTER_CROP)
            binding.msgIntimacyCloseBt.setOnClickListener {
                dismiss()
            }
        }
    }
}
