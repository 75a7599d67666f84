/*
 * Runs a report screen: it fetches report categories for mTargetId and shows them in a
 * three-column grid, and it opens a second grid when the chosen category has subs. Two category
 * titles reveal one extra input field, and the user can attach up to nine photos through
 * MediaSelectUtil. Submit checks the inputs in a fixed order, then report() builds multipart image
 * parts and reportApi() sends the request. The click handlers share mReportList, the two selection
 * indexes and the flags mConnect and mChoosePicture. mBitmapList and mFileList are kept in step so
 * thumbnails and uploaded files match. onCreateView must run getReportData and initView once, with
 * initView setting up the placeholder image entry that addBitmap relies on.
 */
package com.cydanix.feature.report

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.log2.Log2
import app.network.api.ApiClient
import app.core.common.api.request
import app.core.common.api.ApiErrorHandler.handleApiError
import app.core.common.api.ApiErrorHandler.handleException
import common.ui.ToastUtils
import app.navigation.NavigationManager
import app.router.Router
import app.parameter.ParameterType
import app.core.common.api.ApiCallback
import app.module.report.data.api.ApiService
import app.module.report.data.model.ReportType
import com.luck.picture.lib.MediaSelectUtil
import com.cydanix.feature.report.adapter.ReportCenterAdapter
import com.cydanix.feature.report.adapter.ReportPhotoAdapter
import com.cydanix.feature.report.bean.ReportData
import com.cydanix.feature.report.databinding.ReportCenterFragmentBinding
import com.cydanix.feature.report.view.GridDividerItemDecoration
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.containers.BaseFragment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.FileNotFoundException

class ReportCenterFragment : BaseFragment() {
    /**
     * Passed to MediaSelectUtil.selectPhotos and matched again in onActivityResult.
     */
    private val REQUEST_CODE_CHOOSE_PHOTO = 16
    private val TAG = ReportCenterFragment::class.java.simpleName
    private var binding: ReportCenterFragmentBinding? = null
    /**
     * Filled by getReportData. Click handlers set the isChecked flags on these objects directly,
     * so the flags stay on the items until they are cleared.
     */
    private var mReportList = arrayListOf<ReportData>()
    /**
     * Stays -1 until a first-level item is clicked. Submit refuses to send while it is -1.
     */
    private var mFirstSelectedPosition = -1
    /**
     * Index into subs of the selected first-level item. showSecondList resets it to -1 each time a
     * different first-level item is chosen.
     */
    private var mSecondSelectedPosition = -1
    /**
     * Compared with the chosen item's title to show the extra field as an ID input. For this title
     * the entered text is sent as name.
     */
    private val TRUMPET_BLINDDATE = "小号相亲"
    /**
     * Compared with the chosen item's title to show the extra field as an amount input. For this
     * title the amount is sent as money.
     */
    private val MONEY_SWINDLED = "欺诈骗钱"
    private var mFirstAdapter: ReportCenterAdapter? = null
    private var mSecondAdapter: ReportCenterAdapter? = null
    private var mImageAdapter: ReportPhotoAdapter? = null
    private var mDecoration: GridDividerItemDecoration? = null
    /**
     * Thumbnails for ReportPhotoAdapter. A trailing null entry is the add tile while fewer than
     * nine photos are held, so nine photos give size 9 with no null.
     */
    private val mBitmapList = ArrayList<Bitmap?>()
    /**
     * Uris of the chosen photos, in the same order as the non-null entries of mBitmapList.
     * report() uploads the files at these paths.
     */
    private val mFileList = ArrayList<Uri>()
    /**
     * Sent as the target id to both getReportData and the report request.
     */
    var mTargetId: String? = null
    /**
     * True when the chosen first-level item has cid "6". Submit then requires reason text.
     */
    var mConnect = false
    /**
     * True when image evidence is required. report() then refuses to send without at least one
     * readable file.
     */
    var mChoosePicture = false
    /**
     * "7" or "8" makes getReportData use type 1, and "6" or "2" makes photos required. reportApi
     * rewrites "6" to "4" and null or empty to "" before sending.
     */
    var report_source: String? = null
    var report_source_id: String? = null

    private fun addBitmap(bitmap: Bitmap?) {
        if (null != bitmap) {
            // Inserts before the last element, which is the null add tile. Example: [b1, null]
            // becomes [b1, b2, null]. The list must not be empty, because index -1 would throw.
            mBitmapList.add(mBitmapList.size - 1, bitmap)
            // With nine photos the list is [b1..b9, null], size 10. Removing the last entry drops
            // the add tile.
            if (mBitmapList.size == 10) {
                mBitmapList.removeAt(mBitmapList.size - 1)
            }
            Log2.info("ReportModule", "mList.size : :  " + mBitmapList.size)
            mImageAdapter?.notifyDataSetChanged()
        } else {
            // A null bitmap means decoding failed. Here it only shows a toast, and the caller
            // decides whether to record the Uri.
            ToastUtils.show("选择照片出错，请重新选择")
        }
    }

    private val editTextContent: String
        get() {
            // Reads the current text on every access. The text watcher uses it for the character
            // counter.
            val etReport = binding?.etReason?.text
            val editTextContent = etReport.toString()
            Log2.info(TAG, "getEditTextContent :: editTextContent = $editTextContent")
            return if (!TextUtils.isEmpty(editTextContent)) {
                editTextContent
            } else {
                ""
            }
        }

    private fun getReportData(targetId: String?) {
        binding?.reportCenterLoading?.show()
        // Sources "7" and "8" fetch type 1 categories. Any other source, including null, fetches
        // type 0.
        val type = if (report_source == "7" || report_source == "8") 1 else 0
        val reportData =
            ApiClient.createDefaultService(ApiService::class.java)
                .getReportData(targetId, type)
        reportData.request {
            binding?.reportCenterLoading?.hide()
            onSuccess { _, response ->
                response?.let {
                    // Appends to the existing list rather than replacing it. A null response
                    // leaves the list unchanged, but notifyData still runs.
                    mReportList.addAll(it)
                }
                notifyData()
            }

            onError { _, response ->
                handleApiError(context, response)
            }

            onFailure { _, t ->
                handleException(context, t, "请求错误")
            }
        }
    }

    private fun initView() {
        // Stays disabled until the first first-level click enables it.
        binding?.tvSubmit?.isEnabled = false
        binding?.ivBack?.setOnClickListener {
            NavigationManager.popBackStack()
        }
        val gridLayoutManager = GridLayoutManager(context, 3)
        binding?.rvReportFirst?.let {
            it.layoutManager = gridLayoutManager
        }
        mDecoration = GridDividerItemDecoration(8)
        mDecoration?.let {
            binding?.rvReportFirst?.addItemDecoration(it)
        }
        mFirstAdapter = context?.let {
            ReportCenterAdapter(
                it,
                object : ReportCenterAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Clicking the selected item again does nothing, so the second-level
                        // choice is kept.
                        if (mFirstSelectedPosition == position) {
                            return
                        } else if (-1 != mFirstSelectedPosition) {
                            mReportList[mFirstSelectedPosition].isChecked = false
                            mFirstAdapter?.notifyItemChanged(mFirstSelectedPosition)
                        }
                        if (isReportUpLoadImgRequired(position)) {
                            mChoosePicture = true
                            binding?.reportPictureType?.text =
                                resources.getString(R.string.required)
                            binding?.reportPictureType?.setTextColor(
                                resources.getColor(
                                    R.color.color_FF011F
                                )
                            )
                        } else {
                            mChoosePicture = false
                            binding?.reportPictureType?.text =
                                resources.getString(R.string.optional)
                            binding?.reportPictureType?.setTextColor(
                                resources.getColor(
                                    R.color.color_989898
                                )
                            )
                        }

                        // Only cid "6" makes the reason text required.
                        if (mReportList[position].cid.equals("6")) {
                            binding?.reportConnectTv?.text =
                                resources.getString(R.string.required)
                            binding?.reportConnectTv?.setTextColor(resources.getColor(R.color.color_FF011F))
                            mConnect = true
                        } else {
                            mConnect = false
                            binding?.reportConnectTv?.text =
                                resources.getString(R.string.optional)
                            binding?.reportConnectTv?.setTextColor(resources.getColor(R.color.color_989898))
                        }
                        // The position must be stored before showSecondList and showOtherContent,
                        // because both read the item at this index.
                        mFirstSelectedPosition = position
                        mReportList[mFirstSelectedPosition].isChecked = true
                        mFirstAdapter?.notifyItemChanged(mFirstSelectedPosition)
                        showSecondList(mFirstSelectedPosition)
                        showOtherContent(mFirstSelectedPosition)
                        binding?.tvSubmit?.isEnabled = true
                    }
                })
        }
        binding?.rvReportFirst?.let {
            it.adapter = mFirstAdapter
        }
        // Starts with only the null add tile. The adapter receives this same list object, so later
        // changes appear after notifyDataSetChanged.
        mBitmapList.clear()
        mBitmapList.add(null)
        val imageLayoutManager = GridLayoutManager(context, 3)
        mImageAdapter = context?.let {
            ReportPhotoAdapter(
                it, mBitmapList
            )
        }
        binding?.rvReportImg?.let {
            it.layoutManager = imageLayoutManager
        }
        binding?.rvReportImg?.let {
            it.adapter = mImageAdapter
        }
        mImageAdapter?.setListener(object : ReportPhotoAdapter.OnPhotoActionListener {
            override fun onAddClick() {
                // Asks the picker for up to 9 photos without counting photos already held.
                // onActivityResult caps the total at nine.
                MediaSelectUtil.selectPhotos(
                    this@ReportCenterFragment,
                    REQUEST_CODE_CHOOSE_PHOTO,
                    9
                )
            }

            override fun onPhotoClick(position: Int) {
                // Opens the preview with every file Uri and the tapped index.
                val route = Router.createRoute("/media/preview")
                route.addParameter("imgUriList", mFileList, ParameterType.PARCELABLE_LIST)
                route.addParameter("position", position)
                route.build()
            }

            override fun onPhotoRemove(position: Int) {
                // When the grid is full (nine photos, no add tile), appends null first so the add
                // tile returns. Example: [b1..b9] becomes ten entries, and after the removal holds
                // eight photos plus null.
                if (mBitmapList.size == 9 && mBitmapList[mBitmapList.size - 1] != null) {
                    mBitmapList.add(null)
                }

                // The bounds checks make an out-of-range position a no-op for each list
                // separately.
                if (position >= 0 && position < mBitmapList.size) {
                    mBitmapList.removeAt(position)
                }
                if (position >= 0 && position < mFileList.size) {
                    mFileList.removeAt(position)
                }

                // The counter counts files, not thumbnails, so the add tile is never counted.
                binding?.tvImageCounts?.text = "${mFileList.size}/9"
                mImageAdapter?.notifyDataSetChanged()
            }
        })

        binding?.reportCenterLoading?.hide()
        binding?.tvSubmit?.setOnClickListener {
            var etReport = binding?.etReason?.text
            val editTextContent = etReport.toString()
            // Checks run in this order: first level, second level when subs exist, the amount or
            // ID field, then reason text. The first failure shows a toast and stops.
            if (mFirstSelectedPosition == -1) {
                ToastUtils.show("举报原因不可为空！")
                return@setOnClickListener
            }
            val selectData = mReportList[mFirstSelectedPosition]
            val mChildren = selectData.subs
            if (!mChildren.isNullOrEmpty() && mSecondSelectedPosition == -1) {
                ToastUtils.show("举报类型不可为空！")
                return@setOnClickListener
            }

            // One field holds either the amount or the ID, depending on the chosen title.
            var mUserId =
                if (binding?.etMoneySum != null && binding?.etMoneySum?.text != null) binding?.etMoneySum?.text?.trim() else null
            val moneyStr = mUserId.toString()
            val name: String? = mReportList[mFirstSelectedPosition].title
            // The amount must parse as a Double. "12.5" passes, while "" or "abc" shows the toast.
            if (MONEY_SWINDLED == name && moneyStr.toDoubleOrNull() == null) {
                ToastUtils.show("涉嫌金额不可为空！")
                return@setOnClickListener
            }
            // The ID only has to be non-empty.
            if (TRUMPET_BLINDDATE == name && TextUtils.isEmpty(moneyStr)) {
                ToastUtils.show("大号ID不可为空！")
                return@setOnClickListener
            }
            if (mConnect && TextUtils.isEmpty(editTextContent)) {
                ToastUtils.show("投诉内容不能为空")
                return@setOnClickListener
            }
            // Sends "0" when no second level was chosen, otherwise the cid of the chosen sub.
            val cids =
                if (mSecondSelectedPosition == -1) "0" else selectData.subs?.get(
                    mSecondSelectedPosition
                )?.cid
            // Content joins the title and reason text with "->". For example, title "A" and text
            // "xyz" give "A->xyz". The first-level cid goes in type and the sub cid in
            // reportIdOld.
            report(
                mTargetId,
                (selectData.title ?: "0") + "->" + editTextContent,
                selectData.cid ?: "0",
                cids ?: "0",
                name,
                null
            )
        }
        binding?.etReason?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence, start: Int, before: Int,
                count: Int
            ) {
                // Shows the length of the whole current text against 200. No length limit is
                // enforced here.
                binding?.tvTextCounts?.text = "${editTextContent.length}/200"
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
    }

    /**
     * Depends only on report_source. It returns true for "6" or "2", and false otherwise, whatever
     * the position.
     */
    private fun isReportUpLoadImgRequired(position: Int): Boolean {
        if (!TextUtils.isEmpty(report_source) && report_source.equals("6")) {
            return true
        } else if (!TextUtils.isEmpty(report_source) && report_source.equals("2")) {
            return true
        }
        return false
    }

    private fun notifyData() {
        // Hands the full list to the adapter and redraws every item.
        mFirstAdapter?.setReportList(mReportList)
        mFirstAdapter?.notifyDataSetChanged()
    }

    private fun report(
        targetId: String?,
        content: String?,
        type: String?,
        reportIdOld: String?,
        reportTitle: String?,
        callback: ApiCallback<ApiResult>?
    ) {
        // Adds one part per Uri whose path names an existing file. Other Uris are skipped without
        // notice.
        val files = ArrayList<MultipartBody.Part>()
        if (!mFileList.isEmpty())
            for (i in 0 until mFileList.size) {
                val path = mFileList[i]?.path ?: ""
                val file = File(path)
                if (file.exists()) {
                    val requestFile =
                        RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                    // Every image is sent under the same form field name "images[]".
                    val imgFile = MultipartBody.Part.createFormData(
                        "images[]",
                        file.name,
                        requestFile
                    )
                    files.add(imgFile)
                }
            }
        // The callback is notified before the image check, so it is called even when the request
        // is then refused.
        callback?.onStart()
        // When images are required and no readable file was found, only a toast shows and no
        // request is sent.
        if (mChoosePicture) {
            if (files.size > 0) {
                reportApi(targetId, content, type, reportIdOld, reportTitle, files,  callback)
            } else {
                ToastUtils.show("图片证据必填")
            }
        } else {
            // Without required images an empty form part is sent instead
            files.add(
                MultipartBody.Part.createFormData(
                    "",
                    ""
                )
            )
            reportApi(targetId, content, type, reportIdOld, reportTitle, files,  callback)
        }
    }

    private fun reportApi(
        targetId: String?,
        content: String?,
        type: String?,
        reportIdOld: String?,
        reportTitle: String?,
        files: ArrayList<MultipartBody.Part>,
        callback: ApiCallback<ApiResult>?
    ) {
        // The loader shows and submit stays unclickable until the response block runs.
        binding?.reportCenterLoading?.show()
        binding?.tvSubmit?.isClickable = false
        var mUserId =
            if (binding?.etMoneySum != null && binding?.etMoneySum?.text != null) binding?.etMoneySum?.text?.trim() else null
        val moneyStr = mUserId.toString()
        // Converts the amount to hundredths. For example, "12.5" gives 1250.0, sent as "1250.0".
        // Every other title sends "0".
        val money = if (MONEY_SWINDLED == reportTitle && !TextUtils.isEmpty(moneyStr)) {
            (moneyStr.toDouble() * 100).toString()
        } else {
            "0"
        }

        // The ID goes in the name argument only for TRUMPET_BLINDDATE. Every other title sends "".
        val name = if (TRUMPET_BLINDDATE == reportTitle) {
            moneyStr
        } else {
            ""
        }
        // Rewrites the field itself. After a "6" becomes "4", later submits send "4", and
        // isReportUpLoadImgRequired no longer sees "6".
        if (!TextUtils.isEmpty(report_source)) {
            if (report_source.equals("6")) {
                report_source = "4"
            }
        } else {
            report_source = ""
        }

        // The arguments are positional, so their order must match the report signature of
        // ApiService.
        val report =
            ApiClient.createDefaultService(ApiService::class.java)
                .report(
                    targetId,
                    content,
                    ReportType.REPORT.value,
                    money,
                    type,
                    reportIdOld,
                    name,
                    "0",
                    report_source,
                    if (report_source_id.isNullOrEmpty()) "" else report_source_id
                    ,
                    files
                )
        // The block first hides the loader, restores submit and pops the screen, then registers
        // the outcome handlers.
        report.request(false) {
            binding?.reportCenterLoading?.hide()
            binding?.tvSubmit?.isClickable = true
            NavigationManager.popBackStack()
            onSuccess { _, _ ->
                ToastUtils.show("已举报")
            }
            onError { _, response ->
                if (response?.code == 501005) {
                    ToastUtils.show("已举报")
                } else {
                    handleApiError(context, response)
                }
            }
            onFailure { _, t ->
                handleException(context, t, "请求失败")
            }
        }
    }

    /**
     * Decodes the image through the content resolver and appends it. The Uri is recorded after
     * addBitmap, and only FileNotFoundException is caught.
     */
    private fun setBitmap(uri: Uri) {
        try {
            val bitmap = BitmapFactory.decodeStream(
                context?.contentResolver?.openInputStream(
                    uri
                )
            )
            addBitmap(bitmap)
            mFileList.add(uri)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            ToastUtils.show("显示图片出错")
        }
    }

    private fun showOtherContent(firstPosition: Int) {
        val title = mReportList[firstPosition].title
        // Each switch clears the field. The ID title allows 12 characters and the amount title
        // allows 7.
        if (TRUMPET_BLINDDATE == title) {
            binding?.layoutMoneySum?.visibility = View.VISIBLE
            binding?.etMoneySum?.visibility = View.VISIBLE
            binding?.editTitle?.text = "大号ID"
            binding?.etMoneySum?.hint = ""
            binding?.etMoneySum?.setText("")

            // Assigning this array replaces every filter on the field with a single length filter.
            val inputfilter = arrayOfNulls<InputFilter>(1)
            inputfilter[0] = InputFilter.LengthFilter(12)
            binding?.etMoneySum?.filters = inputfilter
        } else if (MONEY_SWINDLED == title) {
            binding?.layoutMoneySum?.visibility = View.VISIBLE
            binding?.etMoneySum?.visibility = View.VISIBLE
            binding?.editTitle?.text = "涉嫌金额"
            binding?.etMoneySum?.setText("")
            binding?.etMoneySum?.hint = getString(R.string.report_center_money_sum_et_hint)
            val inputfilter = arrayOfNulls<InputFilter>(1)
            inputfilter[0] = InputFilter.LengthFilter(7)
            binding?.etMoneySum?.filters = inputfilter
        } else {
            // Other titles hide the field. Its old text stays but is only read for the two titles
            // above.
            binding?.layoutMoneySum?.visibility = View.GONE
            binding?.etMoneySum?.visibility = View.GONE
        }
    }

    private fun showSecondList(firstPosition: Int) {
        val childrenReport = mReportList[firstPosition].subs
        // With no subs, the second grid is hidden and no second-level selection is kept.
        if (childrenReport.isNullOrEmpty()) {
            // 将二级列表和recycleView 隐藏掉
            binding?.tvTitleSecond?.visibility = View.GONE
            binding?.rvReportSecond?.visibility = View.GONE
            mSecondSelectedPosition = -1
        } else {
            // Clears checks left from an earlier visit, because isChecked persists on the data
            // objects.
            for (report in childrenReport) {
                if (report.isChecked) {
                    report.isChecked = false
                }
            }
            mSecondSelectedPosition = -1

            // The adapter, layout manager and decoration are set up only once. Later calls just
            // swap the list, and both grids share the mDecoration instance.
            if (mSecondAdapter == null) {
                mSecondAdapter = context?.let {
                    ReportCenterAdapter(
                        it,
                        object : ReportCenterAdapter.OnItemClickListener {
                            override fun onItemClick(position: Int) {
                                if (mSecondSelectedPosition == position) {
                                    return
                                } else if (-1 != mSecondSelectedPosition) {
                                    // Uses mFirstSelectedPosition at click time, so it always
                                    // edits subs of the current first-level item.
                                    mReportList[mFirstSelectedPosition].subs?.get(mSecondSelectedPosition)?.isChecked = false
                                    mSecondAdapter?.notifyItemChanged(mSecondSelectedPosition)
                                }

                                mSecondSelectedPosition = position
                                mReportList[mFirstSelectedPosition].subs?.get(mSecondSelectedPosition)?.isChecked = true
                                mSecondAdapter?.notifyItemChanged(mSecondSelectedPosition)
                            }
                        })
                }
                binding?.rvReportSecond?.adapter = mSecondAdapter
                val gridLayoutManager = GridLayoutManager(context, 3)
                binding?.rvReportSecond?.layoutManager = gridLayoutManager
                binding?.rvReportSecond?.addItemDecoration(mDecoration!!)
                binding?.rvReportSecond?.setLayoutManager(gridLayoutManager)
            }
            mSecondAdapter?.setReportList(childrenReport)
            binding?.tvTitleSecond?.visibility = View.VISIBLE
            // The heading is built from the first-level title.
            binding?.tvTitleSecond?.text = "请选择" + mReportList[firstPosition].title + "的类型"
            binding?.rvReportSecond?.visibility = View.VISIBLE
            mSecondAdapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the photo picker is handled.
        if (resultCode == Activity.RESULT_OK) {
            if (REQUEST_CODE_CHOOSE_PHOTO == requestCode) {
                //选择回调
                val localUrls = data?.let { MediaSelectUtil.decodeSelectResult(it) }
                localUrls?.let { urls ->
                    for (item in urls) {
                        // Caps the total at nine photos. Any further picks are dropped.
                        if (mFileList.size >= 9) break
                        val bitmap = BitmapFactory.decodeFile(item)
                        addBitmap(bitmap)
                        // The Uri is recorded only when decoding succeeded, which keeps mFileList
                        // aligned with the thumbnails.
                        if (bitmap != null) mFileList.add(Uri.fromFile(File(item)))
                    }
                }
                binding?.tvImageCounts?.text = "${mFileList.size}/9"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it comes before onCreateView reads mTargetId.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so the fetch and initView run once per
        // fragment instance and the same root is returned again.
        if (binding == null) {
            binding = ReportCenterFragmentBinding.inflate(inflater, container, false)
            getReportData(mTargetId)
            initView()
        }
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }
}
