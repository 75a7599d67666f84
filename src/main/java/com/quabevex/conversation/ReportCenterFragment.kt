/*
 * Drives a report screen where the user picks one reason from a three-column grid, types an
 * optional explanation and attaches up to nine photos, then hands everything to a ReportPresenter.
 * Route parameters land in mTargetId, mReportSource and mReportSourceID during onCreate, before
 * initView builds the adapters and calls the presenter. The presenter answers through the
 * ReportView callbacks: notifyReportData fills the reason grid and onSubmitReportResult closes the
 * screen. Photos are tracked twice, as decoded bitmaps shown by the photo adapter and as file Uris
 * sent on submit, and the two lists must stay index-aligned.
 */
package com.quabevex.conversation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.MediaSelectUtil
import com.quabevex.conversation.adapter.ReportCenterDataAdapter
import com.quabevex.conversation.adapter.ReportCenterPhotoAdapter
import com.quabevex.view.GridDividerItemDecoration
import com.garsavo.bean.net.ReportCenterEntity
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.chat.conversation.ReportPresenter
import app.conversation.callback.ImageMessageView
import app.conversation.callback.ReportView
import app.navigation.NavigationManager
import app.router.Router
import common.ui.ToastUtils
import msg.msg_api.databinding.MsgFragmentReportCenterBinding
import java.io.File

class ReportCenterFragment : BaseFragment(), ReportView {

    /**
     * Kept after the first inflation, so later onCreateView calls return the same root without
     * running initView again.
     */
    private var binding: MsgFragmentReportCenterBinding? = null
    private var presenter: ImageMessageView? = null

    /**
     * Shared with ReportCenterPhotoAdapter; photos come first and a trailing null is the add cell,
     * so three photos give [b0, b1, b2, null]. Index i here matches index i in mFileList.
     */
    private val mBitmapList = arrayListOf<Bitmap?>()
    /**
     * One Uri per successfully decoded photo, in the same order as the bitmaps; this is what
     * doReportData submits and what the n/9 counter counts.
     */
    private val mFileList = arrayListOf<Uri>()

    var mTargetId: String? = null

    var mReportSource: String? = null

    var mReportSourceID: String? = null

    private var mDecoration: GridDividerItemDecoration? = null
    private var mReportDataAdapter: ReportCenterDataAdapter? = null
    private var mPhotoAdapter: ReportCenterPhotoAdapter? = null

    /**
     * Index of the checked reason, or -1 while none is checked; doReportData refuses to submit at
     * -1.
     */
    private var mFirstSelectedPosition = -1
    private var mSecondSelectedPosition = -1

    private val REQUEST_CODE_CHOOSE_PHOTO = 16

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, before onCreateView reaches initView, so the injected ids are set by
        // the time they are read.
        Router.inject2(this, ReportCenterFragment::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = MsgFragmentReportCenterBinding.inflate(inflater, container, false)

            initView()
        }
        return binding?.root
    }

    private fun addBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            // new photos go before the trailing "add photo" slot, which is dropped once the grid is full
            mBitmapList.add(mBitmapList.size - 1, bitmap)
            // Nine photos plus the add cell make the size 10, so the trailing null is dropped; the
            // ninth insert turns [b0..b7, null] into [b0..b8, null] and then [b0..b8].
            if (mBitmapList.size == 10) {
                mBitmapList.removeAt(mBitmapList.size - 1)
            }
            mPhotoAdapter?.notifyDataSetChanged()
        } else {
            ToastUtils.show("选择照片出错，请重新选择")
        }
    }

    private fun doReportData() {
        val editTextContent = getEditTextContent()
        // The reason is required but the explanation is not; with empty text the content is the
        // title followed by the arrow and nothing after it.
        if (mFirstSelectedPosition == -1) {
            ToastUtils.show("举报原因不可为空！")
            return
        }

        val reportTitle: String? = mReportDataAdapter?.options?.get(mFirstSelectedPosition)?.title

        mTargetId.let {
            // Content joins the reason title and typed text with "->"; a missing title or cid
            // falls back to "0". Every chosen file Uri goes along in mFileList.
            presenter?.sendImageMessage(it, (mReportDataAdapter?.options?.get(mFirstSelectedPosition)?.title ?: "0") + "->" + editTextContent,
                mReportDataAdapter?.options?.get(mFirstSelectedPosition)?.cid ?: "0",
                "0",
                reportTitle,
                mReportSource,
                mReportSourceID,
                mFileList)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                val images = data?.let { MediaSelectUtil.decodeSelectResult(it) }
                images?.forEach { path ->
                    val bitmap = BitmapFactory.decodeFile(path)
                    addBitmap(bitmap)
                    // Adding the Uri only when decoding worked keeps mFileList aligned with the
                    // bitmap entries, since addBitmap adds nothing for a null bitmap.
                    if (bitmap != null) {
                        mFileList.add(Uri.fromFile(File(path)))
                    }
                }
                // Counted from mFileList, so files that failed to decode are not included.
                binding?.tvImageCounts?.text = "${mFileList.size}/9"
            }
        }
    }


    private fun initView() {

        presenter = ReportPresenter(this)

        binding?.ivBack?.setOnClickListener {
            NavigationManager.popBackStack()
        }

        val layoutManager = GridLayoutManager(context, 3)
        mDecoration = GridDividerItemDecoration(8)
        mDecoration?.let {binding?.rvReportFirst?.addItemDecoration(it) }
        binding?.rvReportFirst?.setLayoutManager(layoutManager)
        mReportDataAdapter = ReportCenterDataAdapter(context, object: ReportCenterDataAdapter.OnOptionClickListener{
            override fun onOptionClick(position: Int) {
                // Single choice: tapping the checked reason does nothing, so a reason can be
                // replaced but never unchecked.
                if (mFirstSelectedPosition == position) {
                    return
                }

                // Unchecks and redraws the previous row before marking the new one, so at most one
                // option has isChecked set.
                if (mFirstSelectedPosition != -1) {
                    mReportDataAdapter?.options?.get(mFirstSelectedPosition)?.isChecked = false
                    mReportDataAdapter?.notifyItemChanged(mFirstSelectedPosition)
                }

                mFirstSelectedPosition = position
                mReportDataAdapter?.options?.get(mFirstSelectedPosition)?.isChecked = true
                mReportDataAdapter?.notifyItemChanged(mFirstSelectedPosition)

            }
        })
        binding?.rvReportFirst?.adapter = mReportDataAdapter

        val imageLayoutManager = GridLayoutManager(context, 3)
        binding?.rvReportImg?.layoutManager = imageLayoutManager
        mBitmapList.clear()
        // the null entry is the "add photo" cell
        mBitmapList.add(null)
        mPhotoAdapter = ReportCenterPhotoAdapter(context, mBitmapList)
        binding?.rvReportImg?.adapter = mPhotoAdapter

        mPhotoAdapter?.listener = (object: ReportCenterPhotoAdapter.OnPhotoActionListener{
            override fun onAddClick() {
                MediaSelectUtil.selectSinglePhoto(this@ReportCenterFragment, REQUEST_CODE_CHOOSE_PHOTO, 9)
            }

            override fun onPhotoClick(position: Int) {

            }

            override fun onDeleteClick(position: Int) {
                val size = mBitmapList.size
                // A full grid holds nine photos and no add cell; appending null first restores it,
                // so after the removal the list holds eight photos plus the add cell.
                if (size == 9 && mBitmapList[mBitmapList.size - 1] != null) {
                    mBitmapList.add(null)
                }
                // Both removals use the same position, relying on photo i and Uri i being the same
                // picture; the bounds checks make an out-of-range position a no-op for that list.
                if (position >= 0 && position < mBitmapList.size) {
                    mBitmapList.removeAt(position)
                }

                if (position >= 0 && position < mFileList.size) {
                    mFileList.removeAt(position)
                }
                binding?.tvImageCounts?.text = "${mFileList.size}/9"

                mPhotoAdapter?.notifyDataSetChanged()
            }
        })

        binding?.etReason?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current text length against 200, for example 37/200.
                binding?.tvTextCounts?.text = "${getEditTextContent().length}/200"
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })

        binding?.tvSubmit?.setOnClickListener(object: NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                doReportData()
            }
        })

        // Called after both adapters exist, so a reply through notifyReportData finds
        // mReportDataAdapter already set.
        presenter?.showError(mTargetId ?: "")
    }

    override fun notifyReportData(list: ArrayList<ReportCenterEntity.ReportData>?) {
        // Replacing the options leaves mFirstSelectedPosition unchanged.
        mReportDataAdapter?.options = list
        mReportDataAdapter?.notifyDataSetChanged()
    }

    override fun onSubmitReportResult(succeed: Boolean) {
        // The toast appears only on success, but the screen is popped either way.
        if (succeed)         ToastUtils.show("已举报")
        NavigationManager.popBackStack()
    }

    private fun getEditTextContent(): String {
        var returnStr = ""
        val editableContent = binding?.etReason?.getText().toString()
        if (!TextUtils.isEmpty(editableContent)) {
            returnStr = editableContent
        }
        return returnStr
    }
}
