package app.conversation.callback

import android.net.Uri
import java.util.ArrayList

interface ImageMessageView {
    fun showError(targetId: String)
    /**
     * The nullable arguments may be null; the others are non-null.
     */
    fun sendImageMessage(
        targetId: String?, reason: String,
        category: String, subCategory: String, voiceUrl: String?, voiceIds: String?,
        opType: String?, mFileList: ArrayList<Uri>
    )
}
