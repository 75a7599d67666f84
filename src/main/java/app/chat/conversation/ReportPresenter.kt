/*
 * Serves as the ImageMessageView for reporting. One method asks ReportRepository for report-center
 * data and hands its list to the view. The other turns the picked image Uris into multipart parts
 * and submits a report with the current user id. Results return through the nullable view, so
 * callbacks that arrive while it is null do nothing.
 */
package app.chat.conversation

import android.net.Uri
import app.conversation.callback.ImageMessageView
import app.conversation.callback.ReportView
import app.conversation.repository.ReportRepository
import app.member.MemberManager
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ReportPresenter(var view: ReportView?) : ImageMessageView {

    private var repository = ReportRepository()

    override fun showError(targetId: String) {
        repository.fetchReportCenter(targetId) {
            view?.notifyReportData(it?.list)
        }
    }

    override fun sendImageMessage(
        targetId: String?,
        reason: String,
        category: String,
        subCategory: String,
        voiceUrl: String?,
        voiceIds: String?,
        opType: String?,
        mFileList: ArrayList<Uri>
    ) {
        val imageParts = ArrayList<MultipartBody.Part?>()
        if (mFileList.isNotEmpty()) {
            for (i in 0 until mFileList.size) {
                // A null Uri or path becomes an empty string, which names no file, so exists() is
                // false and the entry is skipped. Only existing files become images[] parts, each
                // named after its file.
                val path = mFileList[i]?.path ?: ""
                val file = File(path)
                if (file.exists()) {
                    val media = "multipart/form-data".toMediaTypeOrNull()
                    val body: RequestBody = RequestBody.create(media!!, file)
                    val multipartBody = MultipartBody.Part.createFormData(
                        "images[]",
                        file.name,
                        body
                    )
                    imageParts.add(multipartBody)
                }
            }
        }
        // This part is always appended, so the list sent holds at least one part even when no
        // image qualified.
        imageParts.add(MultipartBody.Part.createFormData("", ""))
        repository.submitReport(
            MemberManager.getUserId(),
            targetId,
            category,
            reason,
            voiceUrl,
            voiceIds,
            opType,
            imageParts
        ) {
            view?.onSubmitReportResult(it)
        }
    }
}
