package com.quararo.pay.vip.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.event.EventBusUtils
import app.member.MemberManager
import app.navigation.NavigationManager
import app.router.Router
import com.obdavex.business.pay.api.bean.PayMethod
import com.obdavex.business.pay.api.bean.Product
import com.obdavex.business.pay.api.bean.ProductWrapper
import com.quararo.pay.vip.adapter.PaySuperVipPriceAdapter
import com.quararo.pay.vip.adapter.PayVipBannerAdapter
import com.quararo.pay.vip.bean.VipDetailBean
import com.quararo.pay.vip.databinding.PaySuperVipBuyDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import common.ui.ToastUtils
import vip.pay.contract.PayView
import vip.pay.data.ProductRepositoryImpl
import vip.pay.presenter.PayPresenterImpl

/**
 * The VIP purchase dialog (/pay/buy_vip): the privileges as a banner, the VIP products as a
 * price list, the pay method, and the buy button that pays for the selected product.
 */
class PayNormalVipBuyDialog : BaseDialogFragment(), PayView {

    private var binding: PaySuperVipBuyDialogLayoutBinding? = null
    private val presenter = PayPresenterImpl(this, ProductRepositoryImpl())
    private var privileges: List<VipDetailBean.DataBean>? = null
    private var product: Product? = null
    private var payMethods: List<PayMethod> = emptyList()
    private var payMethod: PayMethod? = null

    /**
     * The privileges shown in the banner, handed in by the route's "bannerData".
     */
    fun setPrivileges(privileges: MutableList<VipDetailBean.DataBean>) {
        this.privileges = privileges
    }

    /** Takes the pay type chosen in the pay type dialog. */
    private val onPayTypeChosen: (String) -> Unit = { key ->
        payMethods.firstOrNull { it.key == key }?.let { selectPayMethod(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A pay type dialog the system restored with this one has no action; it gets this one's.
        childFragmentManager.fragments.filterIsInstance<PayTypeSelectDialog>().forEach { it.action = onPayTypeChosen }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = PaySuperVipBuyDialogLayoutBinding.inflate(inflater, container, false)
            Router.inject(this)
            initView()
            presenter.loadProducts(PRODUCT_CATEGORY, null)
        }
        return binding?.root
    }

    private fun initView() {
        binding?.vpRightDes?.adapter =
            PayVipBannerAdapter(requireContext(), privileges, MemberManager.getMemberStore().currentMember)
        binding?.rvVipPrice?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding?.llPayType?.setOnClickListener {
            NavigationManager.showDialog(PayTypeSelectDialog(onPayTypeChosen), childFragmentManager, 0)
        }
        binding?.tvGetRight?.setOnClickListener {
            val selected = product
            if (selected == null || payMethod == null) {
                ToastUtils.show("请选择会员套餐和支付方式")
                return@setOnClickListener
            }
            // The VIP center reports the pay result against the product posted here.
            EventBusUtils.post(selected)
            presenter.pay(SOURCE, selected.id, payMethod?.key)
            dismissAllowingStateLoss()
        }
    }

    private fun selectPayMethod(method: PayMethod) {
        payMethod = method
        binding?.tvPayType?.text = method.name
        binding?.ivPayType?.setImageResource(method.icon)
    }

    override fun showLoading() {
        binding?.loadingLl?.show()
    }

    override fun hideLoading() {
        binding?.loadingLl?.hide()
    }

    override fun empty(visible: Boolean, error: String?) {
        if (visible && !error.isNullOrEmpty()) ToastUtils.show(error)
    }

    override fun showAllProductList(productWrapper: ProductWrapper?, payMethods: List<PayMethod>) {
        val products = productWrapper?.products ?: return
        // The product the server marks default is selected first, else the first one.
        if (products.none { it.default }) products.firstOrNull()?.default = true
        product = products.firstOrNull { it.default }
        binding?.rvVipPrice?.adapter = PaySuperVipPriceAdapter(requireContext(), products, NORMAL_VIP_STYLE) { selected, _ ->
            product = selected
        }
        this.payMethods = payMethods
        payMethods.firstOrNull { it.default }?.let { selectPayMethod(it) }
    }

    companion object {
        private const val PRODUCT_CATEGORY = "vip"
        private const val SOURCE = "buy_vip"
        private const val NORMAL_VIP_STYLE = 0
    }
}
