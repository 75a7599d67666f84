/*
 * Shows a bottom dialog that lists the payment methods for one product, lets the user pick one,
 * and starts payment for the picked method. The product, source and methods come from the fragment
 * arguments and are read lazily. onCreateView builds the view once, through initView and then
 * initListener. Each list row reports taps back through onSelected, which keeps exactly one method
 * flagged as default and redraws the list. The pay button checks the agreement box, builds a
 * PayData, hands it to a payer chosen by the method key and closes the dialog, while onStart and
 * onStop mark the "pay" scene as active.
 */
package com.obdavex.business.pay.api.ui.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.pay.PayManager
import app.core.common.uikit.view.recycler.item.ItemType
import app.router.Router
import common.ui.SceneManager
import common.ui.ToastUtils
import com.obdavex.business.pay.api.bean.PayMethod
import com.obdavex.business.pay.api.bean.Product
import com.obdavex.business.pay.api.databinding.PayDialogFragmentBinding
import com.obdavex.business.pay.api.ui.pay.adapter.PayMethodType
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import feature.config.ConfigManager
import pay.api.PayApi

class PayDialogFragment() :
    BaseBottomDialogFragment(),PayMethodType.PayMethodSelectListener {
    private val TAG = PayDialogFragment::class.java.simpleName
    constructor(source:String?, product: Product?, methods: List<PayMethod>):this(){
        // The order's data travels in the arguments, so the dialog the system rebuilds after a
        // recreation shows the same product and methods.
        arguments = Bundle().apply {
            putString("source", source)
            putSerializable("product", product)
            putSerializable("methods", ArrayList(methods))
        }
    }
    /**
     * Each lazy value reads its argument on first use, so it stays null (or an empty list for
     * methods) when the arguments lack that key.
     */
    private val source: String? by lazy { arguments?.getString("source") }
    private val product: Product? by lazy { arguments?.getSerializable("product") as? Product }
    @Suppress("UNCHECKED_CAST")
    private val methods: List<PayMethod> by lazy { arguments?.getSerializable("methods") as? List<PayMethod> ?: emptyList() }
    /**
     * This holds the method that will be paid with. It starts as the first default method, changes
     * in onSelected, and while it is null the pay button does nothing.
     */
    private var curPayMethod:PayMethod? = null
    private var binding: PayDialogFragmentBinding? = null
    private var adapter: UiKitRecyclerViewAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives later onCreateView calls, so setup and listeners run once per
        // fragment instance and later calls return the same root.
        if (binding == null) {
            binding = PayDialogFragmentBinding.inflate(layoutInflater)
            initView()
            initListener()
        }
        return binding?.root
    }

    private fun initView() {
        // If no method is flagged default, nothing is preselected and the user must tap a row
        // before paying.
        curPayMethod = methods.firstOrNull { it.default }
        adapter = object :UiKitRecyclerViewAdapter(requireContext()){
            override fun resolveItemType(position: Int): ItemType<*, out RecyclerView.ViewHolder> {
                // Each row is built from methods at the same position, with this dialog as its
                // listener, so dataList must hold the same number of entries.
                return PayMethodType(methods[position],this@PayDialogFragment)
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        adapter?.dataList?.addAll(methods)
        adapter?.notifyDataSetChanged()

        binding?.coinCountText?.text = "金币 ${product?.data?.title}个"
        binding?.priceText?.text = "￥${product?.price}"
        // The exposure event is sent once, during view setup, and only if a SensorsTracker service
        // is found.
        Analytics.findService(SensorsTracker::class.java)?.track2(TrackEvent("common_popup_expose").apply {
            put("\$title","recharge_page")
            put("common_popup_position","center")
            put("common_popup_type","pay_pop")
        })
    }

    private fun initListener() {
        binding?.payButton?.setOnClickListener {
            PayApi.payModule.i(TAG, "pay:: product=${product.toString()}, payMethod=${curPayMethod.toString()}")
            val agreementIcon = binding?.agreementIcon
            // The agreement checkbox gates everything else: unchecked or missing, a toast is shown
            // and no payment starts.
            if (binding == null || agreementIcon == null || !agreementIcon.isChecked) {
                ToastUtils.show("请阅读并同意《充值服务协议》")
                return@setOnClickListener
            }

            // Without a selected method or a product, the tap is ignored silently.
            if (curPayMethod == null || product == null) {
                return@setOnClickListener
            }

            val payParam = PayData().apply {
                product_id = product?.id
                source = this@PayDialogFragment.source
            }
            // The payer is created from the method key. If the factory gives null, no payment
            // starts, but the dialog is still dismissed.
            PayManager.factory.create(requireActivity(), curPayMethod?.key)?.pay(payParam)
            dismissAllowingStateLoss()

            Analytics.findService(SensorsTracker::class.java)?.track2(TrackEvent("common_popup_click").apply {
                put("\$title","recharge_page")
                put("common_popup_position","center")
                put("common_popup_type","pay_pop")
                // The reported button content maps "alipay" to "alipay" and "weixin" to
                // "wechat_pay"; any other key is reported as an empty string.
                put("common_popup_button_content",when(curPayMethod?.key){
                    "alipay" ->{"alipay"}
                    "weixin" -> {"wechat_pay"}
                    else -> ""
                })
            })
        }

        binding?.closeWrapper?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding?.agreementWrapper?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                // This opens the agreement page as a web view dialog, using the URL from the
                // constant config, with its title shown.
                val route = Router.createRoute("/webview_dialog")
                route.addParameter("url", ConfigManager.getConstantConfig().payConstant.payAgreementH5)
                route.addParameter("show_title", true)
                route.build()
            }

        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        SceneManager.setSceneStatus("pay",true)
    }

    override fun onStop() {
        super.onStop()
        SceneManager.removeScene("pay")
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Selection is exclusive. For example, with alipay as default and weixin not, tapping weixin
     * sets weixin true, alipay false and curPayMethod to weixin, then the full redraw moves the
     * marker.
     */
    override fun onSelected(payMethod: PayMethod?) {
        payMethod?.default = true
        curPayMethod = payMethod
        methods.filter { it != payMethod }.onEach {
            it.default = false
        }
        adapter?.notifyDataSetChanged()
    }

}
