/*
 * A top dialog that offers one or several recommended members to greet. onCreate sets
 * AccostSwitch.enabled, creates a HomeViewModel with a HomeListPresenter over it, and vibrates
 * once. onCreateView inflates the binding a single time and, depending on the size of mList, shows
 * either a three-column grid or a single-member card, then wires the listeners and reports an
 * exposure event. The say-hi button passes the selected ids to the presenter, and the dialog
 * dismisses itself when the model's loading flag turns true. mList must be set before the view is
 * created, because the layout choice and every event type read it.
 */
package com.obdavex.recommend.recommend_common.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.log2.Log2
import app.util.android.getScreenHeight
import app.util.android.screenWidth
import app.util.parse.isNullish
import app.analytics.config.Position
import app.member.MemberManager
import app.router.Router
import common.ui.ToastUtils
import recommend.accost.popup.PopupClickEvent
import recommend.accost.popup.PopupExposeEvent
import app.recommend.event.ActionDispatcher
import app.recommend.home.HomeListCallback
import app.recommend.home.HomeListPresenter
import recommend.accost.AccostSwitch
import com.obdavex.recommend.recommend_common.R
import com.obdavex.recommend.recommend_common.beans.HomeListBean
import com.obdavex.recommend.recommend_common.databinding.HomeDialogRecommendAccostBinding
import com.daltavia.core.uikit.containers.BaseTopDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter

class RecommendAccostDialog : BaseTopDialogFragment() {
    private val TAG = RecommendAccostDialog::class.java.simpleName

    /**
     * Set by the caller before the dialog is shown. More than one bean selects the grid; one bean,
     * an empty list or null selects the single layout.
     */
    var mList: MutableList<HomeListBean>? = null

    private var mHomeModel: HomeViewModel? = null
    private var mPresenter: HomeListCallback? = null

    private var mBinding: HomeDialogRecommendAccostBinding? = null
    /**
     * Read once when the fragment is constructed and used only for the pronoun in the
     * empty-selection toast.
     */
    private var mCurrentMember = MemberManager.memberStore.getMember()
    private var mVibrator: Vibrator? = null

    //弹窗展示位置
    private val dialogSeat = Position.TOP.value

    /**
     * For example, 3 beans give "multi_say_hi_pop", while 1 bean, an empty list or null give
     * "solo_say_hi_pop".
     */
    private fun getDialogType(): String {
        return if ((mList?.size ?: 0) > 1) "multi_say_hi_pop" else "solo_say_hi_pop"
    }


    /**
     * Runs only when mList holds exactly one bean. It binds that bean's avatar url into the
     * "img_86" slot of the effect, or an empty string when the url is null.
     */
    private fun initAvatarSvgaView() {
        mBinding?.singleAvatarSvga?.apply {
            setmClearsAfterStop(false)
            showEffectTo(
                "home_recommend_accost_single.svga",
                arrayOf("img_86"),
                arrayOf(mList?.get(0)?.avatar_url ?: ""),
                true,
                null
            )
        }
    }

    /**
     * The observer's lifecycle owner is the fragment. Any emission of true closes the dialog, so a
     * successful greet ends here rather than in the click handler.
     */
    private fun initDialogModel() {
        mHomeModel?.let {
            it.loadingLiveData.observe(this) {
                Log2.info(TAG, "initDialogModel :: it = $it")
                if (it) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.apply {
            sayHiButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Selection state is read from each bean's isSelected flag; the dialog itself
                    // keeps no separate selection.
                    val selectedList = mutableListOf<HomeListBean>()
                    mList?.forEach {
                        if (it.isSelected) {
                            selectedList.add(it)
                        }
                    }
                    // Returning here means no route is built, the presenter is not called and no
                    // click event is sent.
                    if (selectedList.isEmpty()) {
                        ToastUtils.show(
                            "请选择心仪的${if (mCurrentMember.isMale()) "她" else "他"}~"
                        )
                        return
                    }
                    val selectedIds = mutableListOf<String>()
                    selectedList.forEach {
                        it.id?.let { id ->
                            selectedIds.add(id)
                        }
                    }
                    Router.createRoute("/pay/sensors_scene/update").apply {
                        addParameter("event", "recommend_say_hi")
                        addParameter("scene", "chat")
                    }.build()
                    // Ids that are null are skipped, so selectedIds can be shorter than selectedList.
                    // The bean is passed only for a single pick; with several picks it is null.
                    mPresenter?.onLoaded(selectedIds, if (selectedList.size > 1) null else selectedList.get(0))
                    // The click event is sent after the presenter call. The dialog stays open
                    // until loadingLiveData reports true.
                    ActionDispatcher.sendEvent(
                        PopupClickEvent(
                            type = getDialogType(),
                            buttonContent = "say_hi",
                            position = dialogSeat
                        )
                    )
                }

            })
            // The close button and the back handler below send the same "close" click event before
            // dismissing.
            closeButton.setOnClickListener {
                ActionDispatcher.sendEvent(
                    PopupClickEvent(
                        type = getDialogType(),
                        buttonContent = "close",
                        position = dialogSeat
                    )
                )
                dismissAllowingStateLoss()
            }
            // Registering a listener makes the card clickable, so taps on it are consumed by the
            // card rather than passed to the views behind it.
            rootLayout.setOnClickListener {
                // do nothing
            }
        }

        // isCancelable is false, so this handler is the path by which back closes the dialog.
        setOnBackListener {
            ActionDispatcher.sendEvent(
                PopupClickEvent(
                    type = getDialogType(),
                    buttonContent = "close",
                    position = dialogSeat
                )
            )
            dismissAllowingStateLoss()
        }
    }

    private fun initRecyclerView() {
        mBinding?.apply {
            // Three columns, so 5 beans are laid out in two rows.
            contentRecycler.layoutManager = GridLayoutManager(context, 3)
            val adapter = UiKitBaseStrategyAdapter()
            val strategy = RecommendAccostAdapter(adapter)
            adapter.addItemStrategy(strategy)
            contentRecycler.adapter = adapter
            // The adapter receives no data when mList is null.
            mList?.let { adapter.replaceData(it) }

            sayHiButton.text = getString(R.string.home_dialog_accost_more_button)
        }
    }

    private fun initSingleView() {
        // The comparison is true both for null (null != false) and for an empty list, so neither
        // case reaches get(0).
        if (mList?.isEmpty() != false)
            return
        mBinding?.apply {
            val bean = mList?.get(0)
            bean?.apply {
                // A sex value of 0 gives "他"; any other value gives "她".
                val sex = if (this.sex == 0) "他" else "她"
                val age = if ((this.age ?: 0) > 0) "${this.age}岁" else ""
                // For example, sex 1, age 25 and height 170 give "她25岁 · 身高170". With age 0 the
                // same bean gives "她身高170". A null age counts as 0.
                val height = if (this.height > 0 && (this.age ?: 0) > 0) " · 身高${this.height}"
                else if (this.height > 0) "身高${this.height}"
                else ""
                var part = "$sex$age$height"
                var areaText = ""
                val myLocation = MemberManager.memberStore.getMember().location
                val city = myLocation?.city
                // The city is shown only when the bean's current city matches the viewer's city.
                // TextUtils.equals also treats two nulls as equal, which yields a null location.
                val location =
                    if (TextUtils.equals(this.current_location?.city, city))
                        city else ""
                Log2.info(TAG, "myLocation:$city,location:$location,current_location?.province:${this.current_location?.city}")
                // The separator is dropped when neither age nor height was printed. For example,
                // age 0, height 0 and a matching city give "他在" followed by the city.
                if (!isNullish(location)) {
                    areaText = if ((this.age
                            ?: 0) <= 0 && this.height <= 0
                    ) "在$location" else " · 在$location"
                }
                part = "$part$areaText"
                singleInfoText.text = part
                // The description line is removed from the layout when recom_msg is nullish, so it
                // takes up no space.
                if (isNullish(this.recom_msg)) {
                    singleDescText.text = ""
                    singleDescText.visibility = View.GONE
                } else {
                    singleDescText.text = this.recom_msg
                    singleDescText.visibility = View.VISIBLE
                }
            }
            sayHiButton.text = getString(R.string.home_dialog_accost_single_button)
        }
    }

    /**
     * Called only from onCreateView while the binding is first created, so the observer, the
     * listeners and the exposure event are each set up once.
     */
    private fun initView() {
        mBinding?.apply {
            if ((mList?.size ?: 0) > 1) {
                contentRecycler.visibility = View.VISIBLE
                singleMemberLayout.visibility = View.GONE
                initRecyclerView()
            } else {
                contentRecycler.visibility = View.GONE
                singleMemberLayout.visibility = View.VISIBLE
                initSingleView()
            }
            initDialogModel()
            initListener()

            //弹窗曝光
            ActionDispatcher.sendEvent(
                PopupExposeEvent(
                    type = getDialogType(),
                    position = dialogSeat
                )
            )
        }
    }

    /**
     * True while the fragment is attached and not hidden.
     */
    fun isShowing(): Boolean {
        return isAdded && !isHidden
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays true for the dialog's lifetime and is reset in onDestroy.
        AccostSwitch.enabled = true
        // The model is kept in this fragment's own viewModelStore, so it lives only as long as the
        // dialog. The presenter works on the same instance that initDialogModel observes.
        mHomeModel = ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory()).get(
            HomeViewModel::class.java
        )
        mPresenter = HomeListPresenter(mHomeModel)
        isCancelable = false
        mVibrator = activity?.getSystemService("vibrator") as? Vibrator
        mVibrator?.let {
            // The pattern waits 500 ms, then vibrates for 300 ms. A repeat index of -1 plays it
            // only once.
            it.vibrate(longArrayOf(500, 300), -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so on a later onCreateView the existing root
        // is returned and initView does not run again.
        if (mBinding == null) {
            mBinding = HomeDialogRecommendAccostBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        super.onDestroy()
        AccostSwitch.enabled = false
        mVibrator?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.apply {
            // Stops the avatar effect whenever the view is torn down, even though the binding
            // itself is kept.
            singleAvatarSvga?.stopEffect()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Router.inject(this)
        mBinding?.apply {
            // The root fills the screen, and the card is 91% of the screen width. For example, a
            // width of 1080 gives rint(982.8) = 983.
            root?.layoutParams?.apply {
                width = screenWidth
                height = getScreenHeight()
            }
        }
        mBinding?.apply {
            rootLayout?.layoutParams?.apply {
                width = Math.rint(screenWidth * 0.91).toInt()
            }
        }

        // The avatar effect is used only for exactly one bean. An empty or null list gets no
        // effect.
        if (mList?.size == 1) {
            initAvatarSvgaView()
        }
    }
}
