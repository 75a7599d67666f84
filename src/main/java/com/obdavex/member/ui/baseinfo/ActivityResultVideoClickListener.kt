/*
 * Click handler that opens the video play route with the view model's local video path, and does
 * nothing when the fragment has no view model or no path.
 */
package com.obdavex.member.ui.baseinfo

import android.view.View
import app.router.Router
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class ActivityResultVideoClickListener(val owner: BaseInfoFragmentOnActivityResult1): NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {

        val videoPath = owner.fragment.mViewModel?.localVideoPath ?: return

        Router.navigateWithParams("/member/videoplay", "video_path" to videoPath)

    }

}
