/*
 * A bottom-sheet dialog that lets the user pick a coin product from a three-column grid and go on
 * to payment. onCreateView builds the view only once: it inflates the binding, lets the router
 * fill mode and conversationId, wires the clicks and starts the presenter. The BuyCoinView
 * callbacks showProductList and setCoinCount then fill the grid and the coin total. The chosen
 * product is held in selectedData and mirrored in each Product's default flag. The pay button
 * opens PayDialogFragment only when the agreement box is ticked.
 */
package com.obdavex.business.pay.api.ui.halfconsole

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.permission.helper.ListUtils
import app.pay.wallet.api.WalletServiceImpl
import pay.api.event.ElementShowEvent
import app.pay.buycoin.presenter.BuyCoinPresenter
import app.pay.buycoin.presenter.BuyCoinPresenterImpl
import app.pay.buycoin.presenter.BuyCoinView
import app.util.parse.isNullish
import common.ui.SceneManager
import common.ui.ToastUtils
import app.navigation.NavigationManager
import app.router.Router
import app.uikit.DimenUtil
import app.core.common.uikit.view.recycler.item.ItemType
import feature.config.ConfigManager
import com.obdavex.business.pay.api.R
import com.obdavex.business.pay.api.bean.PayMethod
import com.obdavex.business.pay.api.bean.Product
import com.obdavex.business.pay.api.bean.ProductWrapper
import com.obdavex.business.pay.api.databinding.PayHalfConsoleFragmentBinding
import com.obdavex.business.pay.api.ui.coin.adapter.BuyCoinType
import com.obdavex.business.pay.api.ui.pay.PayDialogFragment
import com.obdavex.member.common.sensors.listener.SensorAppClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

class HalfPanelCoinFragment : BaseBottomDialogFragment(), BuyCoinView, BuyCoinType.ItemSelectListener {
    // 为 1 时按语音上报，否则按视频上报
    var mode: Int? = 0
    /**
     * Built together with the fragment, with the fragment itself as its view; init() is not called
     * until onCreateView.
     */
    private var presenter: BuyCoinPresenter = BuyCoinPresenterImpl(this, WalletServiceImpl())

    var conversationId : String? = null
    private var binding: PayHalfConsoleFragmentBinding?=null
    private var adapter: UiKitRecyclerViewAdapter? = null
    private var data : ProductWrapper?=null
    private var methods : List<PayMethod>?=null

    /**
     * 是否是首次充值
     */
    private var firstPay = false

    /**
     * The "pay" scene is set before the early returns, so it is set on every start. The show event
     * needs both a non-null mode and a conversationId that is not nullish; mode 1 reports "voice"
     * and any other value, such as the default 0, reports "video".
     */
    override fun onStart() {
        super.onStart()
        SceneManager.setSceneStatus("pay", true)
        val cid = conversationId
        val pageMode = mode
        if (pageMode == null) {
            return
        }
        if (isNullish(cid)) {
            return
        }
        ElementShowEvent.show(cid, if (pageMode == 1) {
            "voice"
        } else {
            "video"
        })
    }

    /**
     * Removes the scene set in onStart, so each start has a matching stop.
     */
    override fun onStop() {
        super.onStop()
        SceneManager.removeScene("pay")
    }

    override fun showLoading() {
        binding?.loadingView?.show()
    }
    override fun hideLoading() {
        binding?.loadingView?.hide()
    }

    fun getName(): String = "cashier_desk_page"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // Stretches the transparent dialog window to the full screen width and height.
            window.setLayout(DimenUtil.screenWidth(window.context), DimenUtil.screenHeight(window.context))
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The null check makes inflation, injection, listener setup and presenter.init run once
        // per fragment instance; a recreated view reuses the existing root.
        if(binding == null){
            binding = PayHalfConsoleFragmentBinding.inflate(inflater,container,false)
            // Runs before onStart, which reads the mode and conversationId it fills.
            Router.inject(this)
            initView()
            presenter.init()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.iconImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        binding?.titleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Tapping the title opens the pay agreement page from config in a webview dialog
                // that shows its title.
                val route = Router.createRoute("/webview_dialog")
                route.addParameter("url", ConfigManager.getConstantConfig().payConstant.payAgreementH5)
                route.addParameter("show_title", true);
                route.build()
            }
        })
        binding?.actionButton?.setOnClickListener(object : SensorAppClickListener(
            title = getName(),
            ele_content = "pay_now"
        ) {
            override fun click(v: View?) {
                // Payment continues only when the agreement checkbox is ticked; otherwise a toast
                // asks the user to read and accept the recharge service agreement.
                if(binding?.checkBox?.isChecked == true){
                    toSelectMethod()
                } else {
                    ToastUtils.show("请阅读并同意《充值服务协议》")
                }
            }
        })

        binding?.let { bind->
            bind.recyclerView.let { recyclerView ->
                recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            }
            // With no item animator, the full rebinds from notifyDataSetChanged redraw without
            // change animations.
            bind.recyclerView.itemAnimator = null
        }
        adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun resolveItemType(position: Int): ItemType<*, out RecyclerView.ViewHolder> {
                // Each bind builds a new item type from the current firstPay value, so a change
                // made in showProductList shows on the next refresh. The cast relies on
                // showProductList adding only Product items.
                return BuyCoinHalfType(firstPay, dataList[position] as Product, listener = this@HalfPanelCoinFragment)
            }
        }.apply {
            binding?.recyclerView?.adapter = this
        }
    }

    override fun onItemSelected(selectedData: Product?) {
        // Null products and products with an empty id are ignored. Otherwise only products whose
        // id matches get default = true; for ids a, b, c, picking b gives false, true, false.
        if(selectedData != null && (!TextUtils.isEmpty(selectedData.id))){
            this.selectedData = selectedData
            (adapter?.dataList as? List<Product>)?.onEach {
                it.default = it.id == selectedData.id
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing unless both a product and the methods list are present. The methods are changed
     * in place: wxpay gets a name and the WeChat icon, and alipay gets only an icon.
     */
    private fun toSelectMethod() {
        selectedData?.let { product ->
            methods?.let { methods->
                methods.onEach {
                    if(it.key == PayMethod.wxpay.key){
                        it.name = "微信支付"
                        it.icon = R.drawable.pay_icon_wechat
                    }
                    if(it.key == PayMethod.alipay.key){
                        it.icon = R.drawable.pay_icon_alipay
                    }
                }
                NavigationManager.showDialog(
                    PayDialogFragment(
                        source = "test",
                        product = product,
                        methods = methods
                    ), childFragmentManager, 256
                )
            }

        }
    }

    /**
     * Set to the first product by showProductList, replaced by onItemSelected, and read by
     * toSelectMethod.
     */
    private var selectedData : Product? = null

    override fun setCoinCount(wrapper: ProductWrapper?) {
        binding?.let { bind->
            bind.root.postDelayed({
                binding?.priceText?.text =
                    getString(R.string.coin_count_text)+ (wrapper?.total_count)
            }, 10)
        }
    }

    override fun showProductList(
        data: ProductWrapper?,
        methods: List<PayMethod>?
    ) {
        this.data = data
        this.methods = methods
        // Falls back to false when data or first_pay is null. It must be set before the grid
        // refreshes, because item types read it.
        this.firstPay = data?.first_pay?:false
        val products = data?.products
        // Preselects the item at index 0 without changing any product's default flag.
        selectedData = if(products != null){
            ListUtils.safeGet(products ,0)
        }else {
            null
        }
        setCoinCount(data)
        // When data or products is null, the grid keeps its old list, even though selectedData has
        // already been cleared.
        data?.let { data ->
            data.products?.let { list ->
                adapter?.dataList?.clear()
                adapter?.dataList?.addAll(list)
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
