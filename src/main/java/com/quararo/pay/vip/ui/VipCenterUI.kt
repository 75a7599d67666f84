/*
 * Membership center screen. It shows the current member's name and avatar, loads membership
 * details through VipDetailViewModel and renders the status, expiry date and privilege list. A
 * submit tap routes to "/pay/buy_vip" with the privileges. The fragment collects analytics from
 * several sources: a Product posted on the EventBus is kept as the selected product, and a later
 * "pay_result" event reports that product and, on success, reloads the details. Page-view tracking
 * is rebuilt after each load and sent again on every onStart.
 */
package com.quararo.pay.vip.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quararo.pay.vip.R
import com.quararo.pay.vip.adapter.PrivilegeItemStrategy
import com.obdavex.business.pay.api.bean.Product
import com.quararo.pay.vip.bean.VipDetailBean
import com.quararo.pay.vip.databinding.PayUiVipCenterBinding
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.common.bean.PayResult
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import app.common.event.EventBusUtils
import app.member.MemberManager
import app.analytics.Analytics
import app.analytics.sensors.UserPlugin
import app.image.load.ImageLoader
import app.navigation.NavigationManager
import app.pay.core.PayLogs
import app.permission.helper.DateUtils
import app.router.Router
import app.util.parse.isNullish
import common.ui.SceneManager
import app.analytics.event.TrackEvent
import vip.pay.presenter.VipDetailViewModel
import org.greenrobot.eventbus.Subscribe
import java.util.Date

class VipCenterUI : BaseFragment(true) {

    private val TAG = VipCenterUI::class.java.simpleName

    private var mSelectProduct: Product? = null

    /**
     * The single privilege strategy is added once in initView, so the adapter renders only
     * privilege items.
     */
    var mAdapter = UiKitBaseStrategyAdapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created once per fragment instance and nothing here clears it. initView,
        // with its listeners, observers and EventBus registration, therefore runs only once even
        // when the view is recreated from the back stack.
        if (mBinding == null) {
            mBinding = PayUiVipCenterBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }

    var mBinding: PayUiVipCenterBinding? = null
    var mPresenter = VipDetailViewModel()
    private var mData: VipDetailBean? = null
    private var mEvent: TrackEvent? = null

    @SuppressLint("FragmentLiveDataObserve")
    private fun initView() {
        // This pairs with unregister in onDestroy. The pairing holds only because the mBinding
        // check keeps initView to one run per instance.
        EventBusUtils.register(this)

        mBinding?.loading?.show()

        mBinding?.apply {
            ivBack.setOnClickListener {
                NavigationManager.popBackStack()
            }

            val user = MemberManager.getMemberStore().currentMember
            tvName.text = user.nickname
            ImageLoader.loadUrlInto(ivHead, user.avatar, circleCrop = true)

            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mAdapter.addItemStrategy(PrivilegeItemStrategy())
            recyclerView.adapter = mAdapter

            tvSubmit.setOnClickListener {
                val route = Router.createRoute("/pay/buy_vip")
                // "bannerData" is the name PayNormalVipBuyDialogInjection reads. Before the first
                // load mData is null, so the parameter is null.
                route.addParameter("bannerData", mData?.privileges)
                route.build()

                val event = TrackEvent("AppClickEvent")
                // Until details arrive, mData is null and the tap is tracked as the non-member
                // "buy_vip" case.
                if (mData?.vip == true) {
                    event.put("\$title", "is_vip_detail_page")
                    event.put("\$element_content", "renew_vip")
                } else {
                    event.put("\$title", "not_vip_detail_page")
                    event.put("\$element_content", "buy_vip")
                }
                Analytics.findService(UserPlugin::class.java)?.track(event)
            }
        }



        // The fragment, not the view lifecycle, is the owner here, hence the lint suppression.
        // Since initView runs once, there is one observer for the fragment's lifetime and it
        // updates the retained binding.
        mPresenter.vipDetailLive.observe(this) {
            mBinding?.groupContent?.visibility = View.VISIBLE
            mBinding?.loading?.hide()

            setData(it)
        }

        LifecycleEventBus.with("pay_result").observe<PayResult>(false, this) {
            PayLogs.logger.debug(TAG, "PayResult::result=$it")

            // With no Product received yet over the EventBus, the payment result is logged but not
            // tracked.
            mSelectProduct?.apply {
                val e = TrackEvent("pay_result")
                e.put("pay_object_type", "vip")
                // An extra of 12 gives "12_month"; a null price is sent as "0".
                e.put("pay_specific_commodity", "${extra}_month")
                e.put("pay_succeed", it.success.toString())
                e.put("pay_succeed_refer_scene", "vip_center")
                e.put("pay_succeed_scene", "my_page")
                e.put("payment_amount", "${price ?: 0}")
                Analytics.findService(UserPlugin::class.java)?.track(e)
            }

            if (it.success) {
                // A successful payment reloads the details, so the status, the expiry date and
                // each privilege's vip flag refresh through the observer above.
                mPresenter.loadVipDetail()
            }
        }

        mPresenter.loadVipDetail()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setData(vipDetailBean: VipDetailBean) {
        mData = vipDetailBean
        if (vipDetailBean.vip == true) {
            val color = Color.parseColor("#FFE1AF")
            mBinding?.tvInfo?.setTextColor(color)
            // vip_expired_time is taken in seconds and scaled to milliseconds; a null value
            // becomes 0, the epoch start.
            val str = DateUtils.formatDate(Date((vipDetailBean.vip_expired_time ?: 0L) * 1000), "yyyy-MM-dd")
            if (!str.isNullish()) {
                mBinding?.tvInfo?.text = "会员有效期至 $str"
            }
            mBinding?.tvName?.setTextColor(color)
            mBinding?.ivVip?.setImageResource(R.drawable.pay_icon_vip_yes)
            mBinding?.tvSubmit?.text = "立即续费"
        } else {
            mBinding?.tvInfo?.setTextColor(Color.parseColor("#b3ffffff"))
            mBinding?.tvInfo?.text = "尚未开通会员"
            mBinding?.ivVip?.setImageResource(R.drawable.pay_icon_vip_no)
            mBinding?.tvSubmit?.text = "开通会员"
        }

        // Each privilege item gets the page's vip flag, so items carry the member state when they
        // are bound or passed on by route.
        vipDetailBean.privileges?.forEach {
            it.vip = vipDetailBean.vip
        }
        // A null privilege list leaves the adapter showing its previous data.
        vipDetailBean.privileges?.apply {
            mAdapter.dataList = toMutableList<Any>()
            mAdapter.notifyDataSetChanged()
        }

        val event = TrackEvent("obdavex_page_view")
        event.put("\$is_login_id", true)
        if (vipDetailBean.vip == true) {
            event.put("\$title", "is_vip_detail_page")
        } else {
            event.put("\$title", "not_vip_detail_page")
        }
        Analytics.findService(UserPlugin::class.java)?.track(event)

        // Kept so onStart can send the same page view again on each return to this screen. On the
        // first onStart mEvent is still null, so the first view is sent here.
        mEvent = event
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // The "vip" scene is true from onStart or onResume until onPause.
        SceneManager.setSceneStatus("vip", false)
    }

    override fun onResume() {
        super.onResume()
        SceneManager.setSceneStatus("vip", true)
    }

    /**
     * onStart and onResume both mark the "vip" scene active.
     */
    override fun onStart() {
        super.onStart()

        mEvent?.apply {
            Analytics.findService(UserPlugin::class.java)?.track(this)
        }
        SceneManager.setSceneStatus("vip", true)
    }

    @Subscribe
    fun subscribeProduct(product: Product) {
        PayLogs.logger.info(TAG, "subscribeProduct :: ")
        mSelectProduct = product
    }
}
