/*
 * Shows a list of coin products under a balance header, with a footer row that opens a web page,
 * and starts payment when a product is picked. The presenter is built with this fragment as its
 * view; it loads data on first view creation and calls back into showProductList and setCoinCount.
 * Picking a product stores it in selectedProduct and opens the pay dialog with the cached methods.
 * A "pay_result" bus event reports the payment for that product, clears it, and reloads the data
 * after a successful first payment.
 */
package com.obdavex.business.pay.api.ui.coin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NavigationManager
import app.pay.buycoin.header.BuyCoinHeaderAdapter
import app.pay.buycoin.presenter.BuyCoinPresenter
import app.pay.buycoin.presenter.BuyCoinPresenterImpl
import app.pay.buycoin.presenter.BuyCoinView
import app.pay.wallet.api.WalletServiceImpl
import app.core.common.uikit.view.recycler.item.ItemType
import app.router.Router
import common.ui.SceneManager
import com.obdavex.business.pay.api.R
import com.obdavex.business.pay.api.bean.PayMethod
import com.obdavex.business.pay.api.bean.Product
import com.obdavex.business.pay.api.bean.ProductWrapper
import com.obdavex.business.pay.api.databinding.BuyCoinFragmentBinding
import com.obdavex.business.pay.api.ui.coin.adapter.BuyCoinFooter
import com.obdavex.business.pay.api.ui.coin.adapter.BuyCoinType
import com.obdavex.business.pay.api.ui.pay.PayDialogFragment
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.common.bean.PayResult
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitLoadingView
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import feature.config.ConfigManager
import pay.api.event.PaySceneManager

class BuyCoinFragment : BaseFragment(),
    BuyCoinView,
    BuyCoinType.ItemSelectListener {
    private val TAG = BuyCoinFragment::class.java.simpleName

    /**
     * Built when the fragment is constructed, so callbacks such as showLoading can run only after
     * onCreateView has set binding; until then the binding calls do nothing.
     */
    private var presenter: BuyCoinPresenter = BuyCoinPresenterImpl(this, WalletServiceImpl())
    private var binding: BuyCoinFragmentBinding? = null
    private var adapter: UiKitRecyclerViewAdapter? = null
    private var header: BuyCoinHeaderAdapter? = null
    /**
     * Set only when a pay dialog is opened and cleared by the next pay result, so each dialog's
     * outcome is reported once.
     */
    private var selectedProduct: Product? = null
    /**
     * Its first_pay flag decides whether onResume refreshes the balance and whether a successful
     * payment reloads everything.
     */
    private var data: ProductWrapper? = null

    // 网络请求返回，获取到的充值方式
    private var methods: List<PayMethod>? = null

    private fun initView() {
        // The delay lets the layout settle before the tips view takes focus.
        binding?.tipsView?.postDelayed(Runnable { binding?.tipsView?.requestFocus() }, 500)
        binding?.listView?.layoutManager = LinearLayoutManager(requireContext())
        adapter =
            object : UiKitRecyclerViewAdapter(requireContext()) {
                override fun resolveItemType(position: Int): ItemType<*, out RecyclerView.ViewHolder>? {
                    // Any dataList entry that is not a Product, i.e. the "footer" string appended
                    // after the products, renders as the footer.
                    val data = this.dataList[position]
                    if (data is Product) {
                        return BuyCoinType(data, this@BuyCoinFragment)
                    }
                    return BuyCoinFooter(clickAction = {
                        Router.navigateWithParams(
                            "/webview",
                            "url" to ConfigManager.getConstantConfig().payConstant.signH5
                        )
                    })
                }
            }
        binding?.listView?.adapter = adapter
        binding?.backLayout?.setOnClickListener {
            NavigationManager.popBackStack()
        }
        binding?.recordsText?.setOnClickListener {
            Router.navigateWithParams(
                "/webview",
                "url" to ConfigManager.getConstantConfig().payConstant.consumeH5
            )
        }

        // With no product selected, the event is not reported but can still trigger a reload.
        LifecycleEventBus.obtain("pay_result")
            .observe(false, this, Observer<PayResult> {
                selectedProduct?.let { _selectedProduct->
                    PaySceneManager.reportPay(selectedProduct?.data?.title.toString(), it.success,
                        (selectedProduct?.price ?: 0).toString())
                    selectedProduct = null
                }

                if (it.success) {
                    // 首充成功时，再去请求接口，更新金币数量
                    if (data?.first_pay==true){
                        presenter.init()
                    }
                }
            })
    }

    override fun hideLoading() {
        binding?.loadingView?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so views and listeners are set up and the data
        // loaded only on the first call.
        if (binding == null) {
            binding = BuyCoinFragmentBinding.inflate(inflater, container, false)
            initView()
            presenter.init()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onItemSelected(data: Product?) {
        data?.let {
            // While methods is still null (no list loaded yet), tapping a product does nothing.
            methods?.let { list ->
                list.forEach {
                    // Edits the cached PayMethod objects in place, so the WeChat name and both
                    // icons stay set for later dialogs.
                    when (it.key) {
                        PayMethod.wxpay.key -> {
                            it.name = "微信支付"
                            it.icon = R.drawable.pay_icon_wechat
                        }
                    }
                    when (it.key) {
                        PayMethod.alipay.key -> {
                            it.icon = R.drawable.pay_icon_alipay
                        }
                    }
                }
                NavigationManager.showDialog(
                    PayDialogFragment(
                        "test",
                        data,
                        list
                    ), childFragmentManager, 256
                )
                // Stored so the next pay_result event can report this product.
                selectedProduct = data
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 首充的时候不重新去请求接口获取金币
        if (header == null || data?.first_pay != false) {
            return
        }
        presenter.refreshCoin()
    }

    override fun onStart() {
        super.onStart()
        // The "pay" scene is set while the fragment is visible and removed in onStop.
        SceneManager.setSceneStatus("pay", true)
    }

    override fun onStop() {
        super.onStop()
        SceneManager.removeScene("pay")
    }

    override fun setCoinCount(productWrapper: ProductWrapper?) {
        // The header is updated 100 ms later, after pending view work on the root.
        binding?.root?.postDelayed({
            header?.updateHeader(productWrapper)
        }, 100)
    }

    override fun showLoading() {
        binding?.loadingView?.show()
    }

    override fun showProductList(data: ProductWrapper?, methods: List<PayMethod>?) {
        this.data = data
        this.methods = methods
        // The header is added only once; later results update it through setCoinCount.
        if (header == null) {
            header = BuyCoinHeaderAdapter(data)
            adapter?.addHeader(header!!)
        } else {
            setCoinCount(data)
        }
        // When products is null, the old rows stay. Otherwise the rows are replaced, and a
        // "footer" string is added last, which resolveItemType draws as the footer.
        data?.products?.let { list ->
            adapter?.dataList?.clear()
            adapter?.dataList?.addAll(list)
            adapter?.dataList?.add("footer")
            adapter?.notifyDataSetChanged()
        }
    }

}
