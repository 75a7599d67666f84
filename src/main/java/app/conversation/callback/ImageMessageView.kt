package app.conversation.callback

import android.net.Uri
import java.util.ArrayList

interface ImageMessageView {
    fun showError(error: String?)
    /**
     * uriList may be null. All other arguments are non-null strings.
     */
    fun sendImageMessage(
        sentTo: String, receiver: String,
        data: String, qnKey: String, token: String, imgWidthHeight: String,
        path: String, uriList: ArrayList<Uri>?
    )
}
