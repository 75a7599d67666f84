/*
 * Observes an integer upload status and updates the fragment's two upload-video panels. Element 1
 * is used as the status label and element 0 as the clickable panel. Codes 1 to 6 yield a non-empty
 * label, which is shown together with the panel. Code 0, null and unknown codes give an empty or
 * null label, which hides both.
 */
package com.obdavex.member.ui.baseinfo

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.router.Router
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class UploadStatusObserver(val fragment: BaseInfoFragment): Observer<Int> {

    override fun onChanged(statusCode: Int?) {

        val status = when(statusCode) {

            0 -> ""

            1 -> "重新上传"

            2 -> "审核失败"

            3 -> "审核中"

            // Codes 3, 4 and 5 all show the same label.
            4 -> "审核中"

            5 -> "审核中"

            6 -> "上传失败"

            else -> null

        }

        // TextUtils.isEmpty is true for both "" and null, so code 0 and unlisted codes take the
        // hiding path.
        if(!TextUtils.isEmpty(status)) {

            (fragment.uploadVideosAgainPanels()[1] as? TextView)?.apply {

                visibility = View.VISIBLE

                text = status

            }

            (fragment.uploadVideosAgainPanels()[0])?.apply {

                visibility = View.VISIBLE

                // Each visible update sets a new listener, replacing the previous one; the path is
                // read at click time, not when the status arrives.
                setOnClickListener(object : NoDoubleClickListener() {

                    override fun onNoDoubleClick(v: View?) {

                        if (fragment.mViewModel?.localVideoPath != null) {

                            Router.navigateWithParams("/member/videoplay", "video_path" to fragment.mViewModel?.localVideoPath)

                        }

                    }

                })

            }

            // Returning here keeps the hiding steps below from undoing the update.
            return

        }

        (fragment.uploadVideosAgainPanels()[1] as? TextView)?.visibility = View.GONE

        (fragment.uploadVideosAgainPanels()[0] as? TextView)?.visibility = View.GONE

    }

}
